/*
 * Loads course data through CourseModel: the course list, the start-course list, and joining a
 * live room. Each request subscribes on the io scheduler, observes on the main thread and
 * registers its Disposable in mCompositeDisposable. The two list loads run with no loading state
 * and empty error handlers, and pass only code 200 replies to the view. loadJoinLiveRoom wraps its
 * request in onLoading, onLoadSuccess and onLoadFailed.
 */
package com.kd.education.presenter.course;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.education.base.BasePresenter;
import com.kd.education.bean.course.CourseListData;
import com.kd.education.bean.course.CourseRecentData;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.contract.course.Contract;
import com.kd.education.model.CourseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CoursePresenter extends BasePresenter<Contract.ICourseView> implements Contract.ICoursePresenter {
    /**
     * One CourseModel per presenter serves all three requests.
     */
    Contract.ICourseModel iCourseModel = new CourseModel();


    @Override
    public void loadCourseList() {
        // No onLoading call here, so the view shows no progress while the list loads.
        iCourseModel.loadCourseList().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<CourseListData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CourseListData data) {
                        // Any code other than 200 toasts the reply's message instead of updating
                        // the view.
                        if (data.getCode() == 200) {
                            getView().onCourseList(data);
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // An error leaves the view unchanged, with no toast; the start-course load
                    // handles errors the same way.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 正在上课列表
     */
    @Override
    public void loadStartCourse() {
        // Runs the same flow as loadCourseList, with CourseRecentData as the reply type.
        iCourseModel.loadStartCourse().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<CourseRecentData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CourseRecentData data) {
                        // Code 200 goes to onStartCourse; anything else is toasted.
                        if (data.getCode() == 200) {
                            getView().onStartCourse(data);
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Errors are dropped here, so the view keeps whatever it last showed.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 最近上课直接加入直播间
     *
     * @param roomId
     */
    @Override
    public void loadJoinLiveRoom(int roomId) {
        // Unlike the two list loads, this one shows a loading state.
        getView().onLoading();
        // roomId passes unchanged to the model, and the reply is a JoinRoomData, as in
        // CourseDetailPresenter's join.
        iCourseModel.loadJoinLiveRoom(roomId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JoinRoomData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JoinRoomData data) {
                        // Loading ends before the code check, so a refused join still clears it
                        // before the toast.
                        getView().onLoadSuccess();
                        if (data.getCode() == 200) {
                            getView().onJoinLiveRoom(data);
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends loading without a toast.
                        getView().onLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
