package com.kd.education.bean.login;

import com.kd.education.bean.course.MessageData;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of school/selectList. A school is passed to the login and forgot-password screens, so
 * DataDTO is Serializable.
 */
public class SchoolListData extends MessageData {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String schoolName;
        private String domainName;
        private String backdrop;
        private String logo;

        public String getSchoolName() {
            return schoolName;
        }

        public String getDomainName() {
            return domainName;
        }

        public String getBackdrop() {
            return backdrop;
        }

        public String getLogo() {
            return logo;
        }
    }
}
