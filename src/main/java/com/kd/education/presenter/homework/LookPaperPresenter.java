/*
 * Both requests share one flow: the call runs on an IO thread, the reply returns on the main
 * thread, and the subscription joins mCompositeDisposable. A reply reaches the view only when its
 * code is 200 and its UmsExaminationUrls list is not empty; otherwise the reply's message is shown
 * as a toast. No loading state is reported, and stream errors are dropped.
 */
package com.kd.education.presenter.homework;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.education.base.BasePresenter;
import com.kd.education.bean.homework.LookPaperBean;
import com.kd.education.contract.homework.look.Contract;
import com.kd.education.model.LookPaperModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter that fetches a paper for viewing through loadLookPaper or loadLookOperator. Both
 * methods deliver to the view's OnLookPaper callback.
 */
public class LookPaperPresenter extends BasePresenter<Contract.ILookPaperView>
                                implements Contract.ILookPaperPresenter {

    /**
     * One LookPaperModel serves both request methods.
     */
    Contract.ILookPaperModel iLookPaperModel = new LookPaperModel();

    @Override
    public void getLookPaper(String paperId, int pageNum) {
        // paperId and pageNum are passed to the model unchanged.
        iLookPaperModel.loadLookPaper(paperId, pageNum).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LookPaperBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LookPaperBean bean) {
                        // Both conditions must hold. For example, a reply with code 200 and zero
                        // URLs falls to the toast branch and shows its own message. Because &&
                        // short-circuits, getData() is read only when the code is 200.
                        if(bean.getCode() == 200 &&
                                bean.getData().getUmsExaminationUrls().size() > 0) {
                            // OnLookPaper receives the whole bean, not just the URL list.
                            getView().OnLookPaper(bean);
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getLookOperator(String paperId, int pageNum) {
        // Same request shape as getLookPaper but through loadLookOperator. Results go to the same
        // OnLookPaper callback, so the view cannot tell which method produced them.
        iLookPaperModel.loadLookOperator(paperId, pageNum).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LookPaperBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LookPaperBean bean) {

                        // Same check as in getLookPaper: code 200 and at least one URL, otherwise
                        // a toast with the reply's message.
                        if(bean.getCode() == 200 &&
                                bean.getData().getUmsExaminationUrls().size() > 0) {
                            getView().OnLookPaper(bean);
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
