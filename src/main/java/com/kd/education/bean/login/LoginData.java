package com.kd.education.bean.login;

import com.kd.education.bean.course.MessageData;

import java.io.Serializable;

/**
 * Reply of wx/auth/login. Also kept as JSON under SPUtils "user" and read back, and passed to the
 * main screen, so every level is Serializable.
 */
public class LoginData extends MessageData {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String token;
        private UserInfo userInfo;

        public String getToken() {
            return token;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

    public static class UserInfo implements Serializable {
        private String studentname;
        private String studentaccount;
        private String url;
        /**
         * 1 男, 2 女.
         */
        private int sex;
        private String phone;
        private String gradeName;

        public String getStudentname() {
            return studentname;
        }

        public String getStudentaccount() {
            return studentaccount;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * Label of a sex code: 1 男, 2 女, anything else empty.
         */
        public String getSexStr(int sex) {
            switch (sex) {
                case 1:
                    return "男";
                case 2:
                    return "女";
                default:
                    return "";
            }
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getGradeName() {
            return gradeName;
        }
    }
}
