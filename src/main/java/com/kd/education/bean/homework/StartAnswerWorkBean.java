package com.kd.education.bean.homework;

import com.kd.education.bean.course.MessageData;

import java.util.List;

/**
 * Reply of studentWork/examination, studentWork/operation (start) and studentWork/question,
 * studentWork/assignment (next question): the paper header and the current question. Paper and
 * Question also serve AnsweringStatus2Bean and LookPaperBean.
 */
public class StartAnswerWorkBean extends MessageData {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private Paper umsExaminationPaper1;
        private Question umsExaminationUrls;
        private Answer unmsOperatorQuestion;
        private Answer umsExaminationQuestion;
        private List<SelectSum> selectSum;
        private List<Shijuantupian> shijuantupian;

        public Paper getUmsExaminationPaper1() {
            return umsExaminationPaper1;
        }

        public Question getUmsExaminationUrls() {
            return umsExaminationUrls;
        }

        public Answer getUnmsOperatorQuestion() {
            return unmsOperatorQuestion;
        }

        public Answer getUmsExaminationQuestion() {
            return umsExaminationQuestion;
        }

        public List<SelectSum> getSelectSum() {
            return selectSum;
        }

        public List<Shijuantupian> getShijuantupian() {
            return shijuantupian;
        }
    }

    /**
     * Paper header.
     */
    public static class Paper {
        private String id;
        private String name;
        private String examinationname;
        /**
         * Minutes, "" for no time limit.
         */
        private String time;
        private int countTi;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getExaminationname() {
            return examinationname;
        }

        public String getTime() {
            return time;
        }

        public int getCountTi() {
            return countTi;
        }
    }

    /**
     * One question.
     */
    public static class Question {
        private String id;
        /**
         * Number in the paper, from 1.
         */
        private int question;
        /**
         * 1 single, 2 multiple, 3 true/false, 6 fill-in, other written.
         */
        private int status;
        private String score;
        /**
         * Option count.
         */
        private int number;
        private String topic;
        private String url;
        private String questionAnswer;

        public String getId() {
            return id;
        }

        public int getQuestion() {
            return question;
        }

        public int getStatus() {
            return status;
        }

        public String getScore() {
            return score;
        }

        public int getNumber() {
            return number;
        }

        public String getTopic() {
            return topic;
        }

        public String getUrl() {
            return url;
        }

        public String getQuestionAnswer() {
            return questionAnswer;
        }
    }

    /**
     * Saved answer of the current question.
     */
    public static class Answer {
        private String answer;
        private String url;

        public String getAnswer() {
            return answer;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * An answered question.
     */
    public static class SelectSum {
        private int question;

        public int getQuestion() {
            return question;
        }

        public void setQuestion(int question) {
            this.question = question;
        }
    }

    /**
     * A picture (or .docx) of the paper.
     */
    public static class Shijuantupian {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
