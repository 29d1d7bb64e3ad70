package com.kd.education.bean.homework;

import com.kd.education.bean.course.MessageData;

import java.util.List;

/**
 * Reply of studentWork/workList: the pending exams (paper) and homework (operator).
 */
public class ExamAndHomeworkUndoneData extends MessageData {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<HomeworkCourseBean.Data> paper;
        private List<HomeworkCourseBean.Data> operator;

        public List<HomeworkCourseBean.Data> getPaper() {
            return paper;
        }

        public List<HomeworkCourseBean.Data> getOperator() {
            return operator;
        }
    }
}
