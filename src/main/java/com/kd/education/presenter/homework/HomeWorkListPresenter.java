/*
 * Loads the two halves of a homework list screen for one course. The left list comes through
 * homeworkListLeft and the right course list through homeworkCourseList, both keyed by courseId
 * and sun. Each request shows loading first, runs on an IO thread and returns to the main thread.
 * It ends with its data callback and onLoadSuccess, or with onLoadFailed on a stream error. The
 * two requests are independent, so they can finish in either order and each one toggles the
 * loading state on its own.
 */
package com.kd.education.presenter.homework;

import com.blankj.utilcode.util.LogUtils;
import com.kd.education.base.BasePresenter;
import com.kd.education.bean.homework.HomeworkCourseBean;
import com.kd.education.bean.homework.HomeworkListLeftBean;
import com.kd.education.contract.homework.list.Contract;
import com.kd.education.model.HomeworkListModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeWorkListPresenter extends BasePresenter<Contract.IHomeWorkListView>
        implements Contract.IHomeWorkListPresenter {
    /**
     * One HomeworkListModel serves both requests.
     */
    Contract.IHomeWorkListModel iHomeWorkListModel = new HomeworkListModel();

    @Override
    public void getLeftListData(String courseId, String sun) {
        getView().onLoading();
        // courseId and sun are passed through unchanged, and no response code is checked before
        // onLeftSuccess.
        iHomeWorkListModel.homeworkListLeft(courseId, sun).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeworkListLeftBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(HomeworkListLeftBean bean) {
                        getView().onLeftSuccess(bean);
                        getView().onLoadSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onLoadFailed();
                    }

                    // If the stream completes with no value, the loading state is never ended for
                    // this request.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getRightListData(String courseId, String sun) {
        getView().onLoading();
        iHomeWorkListModel.homeworkCourseList(courseId, sun).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeworkCourseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(HomeworkCourseBean bean) {
                        // Only the right-list reply is logged, at error level, before delivery.
                        LogUtils.e(bean.toString());
                        getView().onRightSuccess(bean);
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
