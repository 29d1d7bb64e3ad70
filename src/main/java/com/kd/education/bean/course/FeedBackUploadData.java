package com.kd.education.bean.course;

/**
 * Reply of admin/storage/upload: the URL of the stored file.
 */
public class FeedBackUploadData extends MessageData {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
