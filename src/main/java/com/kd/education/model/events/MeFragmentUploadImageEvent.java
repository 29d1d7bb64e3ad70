/*
 * Holds a single image path given at construction; the getter returns it unchanged, even null.
 */
package com.kd.education.model.events;

public class MeFragmentUploadImageEvent {
    private String imagePath;

    public MeFragmentUploadImageEvent(String imagePath) {
        this.imagePath=imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

}
