package com.kd.education.bean.homework;

import com.kd.education.bean.course.MessageData;

import java.util.List;

/**
 * Reply of studentWork/workListPlus: the student's courses and all papers of one kind.
 */
public class HomeworkListLeftBean extends MessageData {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<UmsCourseStudents> umsCourseStudents;
        private List<HomeworkCourseBean.Data> paper;

        public List<UmsCourseStudents> getUmsCourseStudents() {
            return umsCourseStudents;
        }

        public List<HomeworkCourseBean.Data> getPaper() {
            return paper;
        }
    }

    public static class UmsCourseStudents {
        /**
         * Selection state of the course list, set by the app only.
         */
        private boolean check;
        private String coursename;
        private String id;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
