package com.kd.education.model.events;

/**
 * Posted by the profile edit form: sure is false on cancel (no data), true on confirm with the
 * values to save.
 */
public class MeFragmentUpdateInfoEvent {
    private boolean sure;
    private UploadData uploadData;

    public MeFragmentUpdateInfoEvent(boolean sure, UploadData uploadData) {
        this.sure = sure;
        this.uploadData = uploadData;
    }

    public boolean isSure() {
        return sure;
    }

    public UploadData getUploadData() {
        return uploadData;
    }

    public static class UploadData {
        /**
         * 1 男, 2 女.
         */
        private int sex;
        private String url;
        private String phone;

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
