/*
 * Mutable holder for one answer submission, passed singly or in a list to the next-question calls
 * of the answering contract. All values arrive through setters. The int fields question and sun
 * default to 0.
 */
package com.kd.education.bean.homework;

public class NextQuestionBean {
    private String answer;
    private String answerId;
    private String operatorId;
    private String paperId;
    private int question;
    private String submittheanswer;
    private int sun;

    /**
     * url is the only field given an initial value. getUrl therefore returns an empty string
     * rather than null until setUrl is called, while the other String getters return null until
     * set.
     */
    private String url = "";

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public int getQuestion() {
        return question;
    }

    public void setQuestion(int question) {
        this.question = question;
    }

    public String getSubmittheanswer() {
        return submittheanswer;
    }

    public void setSubmittheanswer(String submittheanswer) {
        this.submittheanswer = submittheanswer;
    }

    public int getSun() {
        return sun;
    }

    public void setSun(int sun) {
        this.sun = sun;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
