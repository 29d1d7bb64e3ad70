package com.kd.education.bean.curriculum;

import com.kd.education.bean.course.MessageData;

/**
 * Reply of sendSms/personalInformation: the four tiles of the home tab.
 */
public class LearningSituationData extends MessageData {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String kc;
        private int totalNum;
        /**
         * Milliseconds.
         */
        private long totalTime;
        private String operatorCount;

        public String getKc() {
            return kc;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public long getTotalTime() {
            return totalTime;
        }

        public String getOperatorCount() {
            return operatorCount;
        }
    }
}
