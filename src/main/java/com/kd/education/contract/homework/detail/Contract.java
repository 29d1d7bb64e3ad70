/*
 * Answering contract with a Work and an Exam side, each offering four operations mirrored across
 * presenter, view and model. These are: start a paper, a status variant that takes a page number,
 * submit one NextQuestionBean, and submit a list of them. A file upload yielding
 * FeedBackUploadData is shared by both sides. Presenter names drop their get prefix in the model,
 * and the status start calls gain a 2 suffix there.
 */
package com.kd.education.contract.homework.detail;

import com.kd.education.base.IBaseView;
import com.kd.education.bean.course.FeedBackUploadData;
import com.kd.education.bean.homework.AnsweringStatus2Bean;
import com.kd.education.bean.homework.NextQuestionBean;
import com.kd.education.bean.homework.StartAnswerWorkBean;

import io.reactivex.Observable;

import java.util.List;

public class Contract {

    public interface IAnsweringPresenter{
        void getStartAnswerWork(String paperId);
        void getStartAnswerExam(String paperId);
        /**
         * The status variants take a page number before the paper id and yield
         * AnsweringStatus2Bean instead of StartAnswerWorkBean.
         */
        void getStartAnswerWorkStatus(String pageNum,String paperId);
        void getStartAnswerExamStatus(String pageNum,String paperId);
        /**
         * A single submission reuses StartAnswerWorkBean, the type returned by the start calls,
         * and reaches onSuccessWorkNextQuestion or onSuccessExamNextQuestion.
         */
        void getWorkNextQuestion(NextQuestionBean nextQuestionBean);
        void getExamNextQuestion(NextQuestionBean nextQuestionBean);
        /**
         * A list submission yields AnsweringStatus2Bean, delivered through
         * onSuccessWorkStatusNextQuestion or onSuccessExamStatusNextQuestion.
         */
        void getWorkStatus2NextQuestion(List<NextQuestionBean> questionBeans);
        void getExamStatus2NextQuestion(List<NextQuestionBean> questionBeans);
        void loadUploadData(String filePath);
    }

    public interface IAnsweringView extends IBaseView{
        void onSuccessWorkData(StartAnswerWorkBean mData);
        void onSuccessExamData(StartAnswerWorkBean mData);
        void onSuccessWorkStatusData(AnsweringStatus2Bean mData);
        void onSuccessExamStatusData(AnsweringStatus2Bean mData);
        void onSuccessWorkNextQuestion(StartAnswerWorkBean mData);
        void onSuccessExamNextQuestion(StartAnswerWorkBean mData);
        void onSuccessWorkStatusNextQuestion(AnsweringStatus2Bean mData);
        void onSuccessExamStatusNextQuestion(AnsweringStatus2Bean mData);
        void onUploadData(FeedBackUploadData uploadData);
    }
    public interface IAnsweringModel{
        Observable<StartAnswerWorkBean> startAnswerWork(String paperId);
        Observable<StartAnswerWorkBean> startAnswerExam(String paperId);
        /**
         * pageNum is a String in the model as well, not an int.
         */
        Observable<AnsweringStatus2Bean> startAnswerWorkStatus2(String pageNum,String paperId);
        Observable<AnsweringStatus2Bean> startAnswerExamStatus2(String pageNum,String paperId);
        Observable<StartAnswerWorkBean> workNextQuestion(NextQuestionBean nextQuestionBean);
        Observable<StartAnswerWorkBean> examNextQuestion(NextQuestionBean nextQuestionBean);
        Observable<AnsweringStatus2Bean> workStatus2NextQuestion(List<NextQuestionBean> questionBeans);
        Observable<AnsweringStatus2Bean> examStatus2NextQuestion(List<NextQuestionBean> questionBeans);
        Observable<FeedBackUploadData> loadUploadData(String filePath);
    }

}
