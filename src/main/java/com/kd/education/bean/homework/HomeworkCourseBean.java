package com.kd.education.bean.homework;

import com.kd.education.bean.course.MessageData;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of studentWork/courseLise: the exams or homework of one course. Data is the list row of
 * every paper list and is passed to the pre-answer and review screens, so it is Serializable.
 */
public class HomeworkCourseBean extends MessageData {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private int id;
        /**
         * Paper kind: 0 questions one by one, 1 attachment paper, 2 answer sheet.
         */
        private int status;
        /**
         * 开始答题, 继续答题, 已提交, 已批阅 or 考试结束.
         */
        private String typeName;
        private String statusName;
        private String examinationname;
        private String starttime;
        private String endtime;
        private int tiCount;
        private String scoreSum;
        /**
         * Minutes.
         */
        private String time;
        private String delty;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getExaminationname() {
            return examinationname;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public int getTiCount() {
            return tiCount;
        }

        public String getScoreSum() {
            return scoreSum;
        }

        public String getTime() {
            return time;
        }

        public String getDelty() {
            return delty;
        }
    }
}
