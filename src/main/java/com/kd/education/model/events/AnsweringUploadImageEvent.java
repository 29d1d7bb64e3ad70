/*
 * Holds one image path, fixed at construction and read back through getImagePath.
 */
package com.kd.education.model.events;

/**
 * 答题界面上传图片事件
 */
public class AnsweringUploadImageEvent {
    private String imagePath;

    public AnsweringUploadImageEvent(String imagePath) {
        this.imagePath=imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

}
