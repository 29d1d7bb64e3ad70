/*
 * Pairs an exam variant and a homework variant for each step: start, answer-sheet page, next
 * question and next answer-sheet page. A shared picture upload sits alongside them. Each variant
 * calls its own view callback, so the screen knows which one answered. Requests run on an IO
 * thread, and callbacks return on the Android main thread. The next-question methods send one
 * NextQuestionBean and get a StartAnswerWorkBean back. The Status2 methods send a list of them and
 * get an AnsweringStatus2Bean page back.
 */
package com.kd.education.presenter.homework;

import com.blankj.utilcode.util.LogUtils;
import com.kd.education.base.BasePresenter;
import com.kd.education.bean.course.FeedBackUploadData;
import com.kd.education.bean.homework.AnsweringStatus2Bean;
import com.kd.education.bean.homework.NextQuestionBean;
import com.kd.education.bean.homework.StartAnswerWorkBean;
import com.kd.education.contract.homework.detail.Contract;
import com.kd.education.model.AnsweringModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for answering an exam or a homework. It starts either one, fetches its status, uploads
 * picture answers and moves between questions. Every request calls onLoading first and registers
 * its subscription in mCompositeDisposable. It then calls the data callback followed by
 * onLoadSuccess, or calls onLoadFailed on a stream error. Replies are passed on without checking a
 * response code.
 */
public class AnsweringPresenter extends BasePresenter<Contract.IAnsweringView>
        implements Contract.IAnsweringPresenter {
    /**
     * Created with the presenter; every method below goes through this single AnsweringModel.
     */
    Contract.IAnsweringModel iAnsweringModel = new AnsweringModel();

    /**
     * Starts an exam by paper id. The reply goes to onSuccessExamData.
     */
    @Override
    public void getStartAnswerExam(String paperId) {
        // Called before subscribing, so the loading state starts before the request is made.
        getView().onLoading();
        // subscribeOn puts the network call on an IO thread, and observeOn brings onNext and
        // onError back to the main thread so the view can update its widgets.
        iAnsweringModel.startAnswerExam(paperId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StartAnswerWorkBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the shared mCompositeDisposable from BasePresenter, together
                        // with the presenter's other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StartAnswerWorkBean bean) {
                        // The data callback runs first and onLoadSuccess second, so the view holds
                        // the bean before it ends the loading state.
                        getView().onSuccessExamData(bean);
                        getView().onLoadSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error ends the loading state through onLoadFailed, but no
                        // detail of the Throwable reaches the view.
                        getView().onLoadFailed();
                    }

                    // Nothing happens on completion. If the stream completes without a value, the
                    // view gets neither onLoadSuccess nor onLoadFailed.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts a homework by paper id. It returns the same bean type as the exam start but uses
     * onSuccessWorkData, so the view can tell the two apart.
     */
    @Override
    public void getStartAnswerWork(String paperId) {
        getView().onLoading();
        // Differs from the exam start only in the model method and the view callback, so the two
        // flows must be kept in step when one of them changes.
        iAnsweringModel.startAnswerWork(paperId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StartAnswerWorkBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StartAnswerWorkBean bean) {
                        // Logs the reply's toString at error level before handing it on; the exam
                        // start above does not log.
                        LogUtils.e(bean.toString());
                        getView().onSuccessWorkData(bean);
                        getView().onLoadSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Exam answer-sheet page, keyed by page number and paper id. The AnsweringStatus2Bean reply
     * goes to onSuccessExamStatusData.
     */
    @Override
    public void getStartAnswerExamStatus(String pageNum, String paperId) {
        getView().onLoading();
        // Both keys are passed to startAnswerExamStatus2 unchanged, with pageNum as a String.
        iAnsweringModel.startAnswerExamStatus2(pageNum, paperId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnsweringStatus2Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(AnsweringStatus2Bean bean) {
                        // Logged at error level with LogUtils before delivery, as every Status2
                        // reply in this presenter is.
                        LogUtils.e(bean.toString());
                        getView().onSuccessExamStatusData(bean);
                        getView().onLoadSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onLoadFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Homework answer-sheet page, keyed by page number and paper id. The reply goes to
     * onSuccessWorkStatusData.
     */
    @Override
    public void getStartAnswerWorkStatus(String pageNum, String paperId) {
        getView().onLoading();
        // Homework counterpart of the call above, with the same arguments and bean type, through
        // startAnswerWorkStatus2.
        iAnsweringModel.startAnswerWorkStatus2(pageNum, paperId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnsweringStatus2Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(AnsweringStatus2Bean bean) {
                        LogUtils.e(bean.toString());
                        getView().onSuccessWorkStatusData(bean);
                        getView().onLoadSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onLoadFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Passes the picture's file path to the model unchanged. The FeedBackUploadData reply goes to
     * onUploadData.
     */
    @Override
    public void loadUploadData(String filePath) {
        getView().onLoading();
        iAnsweringModel.loadUploadData(filePath).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeedBackUploadData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(FeedBackUploadData data) {
                        getView().onUploadData(data);
                        getView().onLoadSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An upload failure reports only onLoadFailed; onUploadData is not called.
                        getView().onLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the current question's NextQuestionBean through examNextQuestion. The reply, a
     * StartAnswerWorkBean like the one from the exam start, goes to onSuccessExamNextQuestion.
     */
    @Override
    public void getExamNextQuestion(NextQuestionBean nextQuestionBean) {
        getView().onLoading();
        iAnsweringModel.examNextQuestion(nextQuestionBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StartAnswerWorkBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StartAnswerWorkBean bean) {
                        // Exam next-question replies are not logged, unlike the homework variant
                        // below.
                        getView().onSuccessExamNextQuestion(bean);
                        getView().onLoadSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Next homework question. The reply goes to onSuccessWorkNextQuestion.
     */
    @Override
    public void getWorkNextQuestion(NextQuestionBean nextQuestionBean) {
        getView().onLoading();
        iAnsweringModel.workNextQuestion(nextQuestionBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StartAnswerWorkBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(StartAnswerWorkBean bean) {
                        LogUtils.e(bean.toString());
                        getView().onSuccessWorkNextQuestion(bean);
                        getView().onLoadSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onLoadFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Answer-sheet variant of the exam next-question step. It takes a whole list of
     * NextQuestionBean and returns an AnsweringStatus2Bean page for
     * onSuccessExamStatusNextQuestion.
     */
    @Override
    public void getExamStatus2NextQuestion(List<NextQuestionBean> questionBeans) {
        getView().onLoading();
        // examStatus2NextQuestion receives the list exactly as given; an empty list is not
        // filtered out here.
        iAnsweringModel.examStatus2NextQuestion(questionBeans).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnsweringStatus2Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(AnsweringStatus2Bean bean) {
                        LogUtils.e(bean.toString());
                        getView().onSuccessExamStatusNextQuestion(bean);
                        getView().onLoadSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Homework counterpart of getExamStatus2NextQuestion; the reply goes to
     * onSuccessWorkStatusNextQuestion.
     */
    @Override
    public void getWorkStatus2NextQuestion(List<NextQuestionBean> questionBeans) {
        getView().onLoading();
        // The list is handled as in the exam variant, but through workStatus2NextQuestion.
        iAnsweringModel.workStatus2NextQuestion(questionBeans).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnsweringStatus2Bean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(AnsweringStatus2Bean bean) {
                        LogUtils.e(bean.toString());
                        getView().onSuccessWorkStatusNextQuestion(bean);
                        getView().onLoadSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
