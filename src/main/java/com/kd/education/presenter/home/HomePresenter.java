/*
 * Presents the home screen by loading the curriculum, the learning situation and a room join
 * through one HomeModel, and hands successful replies to the view. Each request runs on an IO
 * thread, and its callbacks come back on the Android main thread. Each subscription is added to
 * mCompositeDisposable, which is shared with BasePresenter. A reply counts as success only when
 * its code is 200; any other code shows the reply's message as a toast. Only the room join drives
 * the view's loading states.
 */
package com.kd.education.presenter.home;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.education.base.BasePresenter;
import com.kd.education.bean.curriculum.CurriculumData;
import com.kd.education.bean.curriculum.LearningSituationData;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.contract.home.Contract;
import com.kd.education.model.HomeModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<Contract.IHomeView> implements Contract.IHomePresenter {

    /**
     * Created with the presenter; all three requests go through this one model instance.
     */
    Contract.IHomeModel iHomeModel = new HomeModel();


    @Override
    public void loadCurriculum() {
        // subscribeOn runs the request on an IO thread, and observeOn moves the callbacks to the
        // main thread, where the toast and the view may be touched.
        iHomeModel.loadCurriculum().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CurriculumData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Holds this subscription in the presenter's shared mCompositeDisposable,
                        // together with the presenter's other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CurriculumData data) {
                        // A null reply shows a fixed toast and returns early, so the view gets no
                        // call.
                        if (data == null) {
                            ToastUtils.showShort("数据为空");
                            return;
                        }

                        // Code 200 is the only success case. For example, a reply with code 500
                        // sends its server message to the toast and never reaches onCurriculum.
                        if (data.getCode() == 200) {
                            getView().onCurriculum(data);
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    // A stream error produces neither a toast nor a view call.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadLearningSituation() {
        // Same flow as loadCurriculum, but the result goes to onLearningSituation.
        iHomeModel.loadLearningSituation().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LearningSituationData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LearningSituationData data) {
                        if (data == null) {
                            ToastUtils.showShort("数据为空");
                            return;
                        }

                        if (data.getCode() == 200) {
                            getView().onLearningSituation(data);
                        } else {
                            ToastUtils.showShort(data.getMessage());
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
    public void loadJoinRoom(String roomId) {
        // onLoading is called before subscribing. onLoadSuccess follows only a 200 reply; a null
        // payload or a non-200 code shows a toast and calls onLoadFailed, as a stream error does.
        getView().onLoading();
        iHomeModel.loadJoinRoom(roomId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JoinRoomData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JoinRoomData data) {
                        if (data == null) {
                            ToastUtils.showShort("数据为空");
                            getView().onLoadFailed();
                            return;
                        }

                        if (data.getCode() == 200) {
                            getView().onJoinRoom(data);
                            // onJoinRoom runs before onLoadSuccess, so the view already has the
                            // room data when the loading state ends.
                            getView().onLoadSuccess();
                        } else {
                            ToastUtils.showShort(data.getMessage());
                            getView().onLoadFailed();
                        }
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
