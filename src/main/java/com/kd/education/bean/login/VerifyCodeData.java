package com.kd.education.bean.login;

import com.kd.education.bean.course.MessageData;

/**
 * Reply of wx/verify/getVerifyCodePic: the picture (Base64) and the key sent back at login.
 */
public class VerifyCodeData extends MessageData {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String image;
        private String key;

        public String getImage() {
            return image;
        }

        public String getKey() {
            return key;
        }
    }
}
