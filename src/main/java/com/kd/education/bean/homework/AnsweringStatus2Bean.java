package com.kd.education.bean.homework;

import com.kd.education.bean.course.MessageData;

import java.util.List;

/**
 * Reply of studentWork/answerSheet, studentWork/workSheet (one page of an answer sheet) and
 * studentWork/SubmitMultiple, studentWork/homeworkAnswer (page saved).
 */
public class AnsweringStatus2Bean extends MessageData {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private StartAnswerWorkBean.Paper umsExaminationPaper1;
        private List<UmsExaminationUrls> umsExaminationUrls;

        public StartAnswerWorkBean.Paper getUmsExaminationPaper1() {
            return umsExaminationPaper1;
        }

        public List<UmsExaminationUrls> getUmsExaminationUrls() {
            return umsExaminationUrls;
        }
    }

    /**
     * A question of the page; questionAnswer is the saved answer.
     */
    public static class UmsExaminationUrls extends StartAnswerWorkBean.Question {
        /**
         * Option rows built by the app.
         */
        private transient List<ChoiceQuestionBean> choiceQuestionBeans;

        public List<ChoiceQuestionBean> getChoiceQuestionBeans() {
            return choiceQuestionBeans;
        }

        public void setChoiceQuestionBeans(List<ChoiceQuestionBean> choiceQuestionBeans) {
            this.choiceQuestionBeans = choiceQuestionBeans;
        }
    }
}
