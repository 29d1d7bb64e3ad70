/*
 * Runs two CourseLiveBackModel requests on the io scheduler and handles their replies on the
 * Android main thread. For each, onLoading is called before subscribing. A reply ends loading,
 * then goes to the view callback only with code 200; otherwise its message is toasted. An error
 * ends loading through onLoadFailed with no toast.
 */
package com.kd.education.presenter.course;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.education.base.BasePresenter;
import com.kd.education.bean.course.CourseLiveBackDetailData;
import com.kd.education.bean.course.CourseLiveRoomBackData;
import com.kd.education.contract.courseback.Contract;
import com.kd.education.model.CourseLiveBackModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for live replays, covering a room's list and a detail lookup by id. Both requests add
 * their subscription to mCompositeDisposable and follow the same loading pattern.
 */
public class CourseLiveBackPresenter extends BasePresenter<Contract.ICourseBackView> implements Contract.ICourseBackPresenter {
    /**
     * Created once per presenter and shared by both requests.
     */
    Contract.ICourseBackModel iCourseBackModel = new CourseLiveBackModel();

    @Override
    public void loadCourseBackList(int roomId) {
        getView().onLoading();
        // roomId is passed to the model unchanged, with no range check here.
        iCourseBackModel.loadCourseBackList(roomId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseLiveRoomBackData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the inherited mCompositeDisposable along with the detail
                        // request's subscription.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CourseLiveRoomBackData data) {
                        // Loading ends before the code is checked, so a rejected reply still
                        // clears it and then shows the toast.
                        getView().onLoadSuccess();
                        if (data.getCode() == 200) {
                            getView().onCourseBackList(data);
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No toast on error; the view only receives onLoadFailed.
                        getView().onLoadFailed();
                    }

                    // Completion adds nothing; onNext has already ended loading and routed the
                    // reply.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadCourseBackDetail(String recordingId) {
        // Shows loading before the request starts, as the list request does.
        getView().onLoading();
        // recordingId is forwarded to the model unchanged. Only code 200 reaches
        // onCourseBackDetail.
        iCourseBackModel.loadCourseBackDetail(recordingId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseLiveBackDetailData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CourseLiveBackDetailData data) {
                        // Same order as the list request: clear loading first, then route by code.
                        getView().onLoadSuccess();
                        if (data.getCode() == 200) {
                            getView().onCourseBackDetail(data);
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors end loading silently, with no message shown.
                        getView().onLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
