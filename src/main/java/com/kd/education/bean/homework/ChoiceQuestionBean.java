/*
 * Holds one choice option: a display name, a separate upload name, and a checked flag. Plain
 * accessors, with no validation.
 */
package com.kd.education.bean.homework;

public class ChoiceQuestionBean {
    private String displayName;
    private String uploadName;
    private boolean isCheck;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUploadName() {
        return uploadName;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
