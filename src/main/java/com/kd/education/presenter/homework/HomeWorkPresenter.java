/*
 * Fetches the undone exam and homework list through a HomeworkModel. Each reply is logged at error
 * level and then passed to the view's OnSuccessView. The request runs on an IO thread, reports on
 * the main thread, and keeps its subscription in mCompositeDisposable. It reports no loading state
 * and checks no response code.
 */
package com.kd.education.presenter.homework;

import com.blankj.utilcode.util.LogUtils;
import com.kd.education.base.BasePresenter;
import com.kd.education.bean.homework.ExamAndHomeworkUndoneData;
import com.kd.education.contract.homework.Contract;
import com.kd.education.model.HomeworkModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeWorkPresenter extends BasePresenter<Contract.IHomeWorkView>
                                implements Contract.IHomeWorkPresenter {

    Contract.IHomeWorkModel iHomeWorkModel = new HomeworkModel();
    @Override
    public void getExamAndHomeworkList() {
        iHomeWorkModel.ExamAndHomeworkUndoneList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExamAndHomeworkUndoneData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ExamAndHomeworkUndoneData data) {
                        LogUtils.e(data.toString());
                        getView().OnSuccessView(data);
                    }

                    // A stream error reaches neither the view nor a toast.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
