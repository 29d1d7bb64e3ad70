/*
 * Joins a room by id through a JoinRoomModel. A reply with code 200 goes to the view's onJoinRoom,
 * and any other code shows the reply's message as a toast. The request runs on an IO thread, the
 * callbacks run on the main thread, and the subscription is kept in mCompositeDisposable. No
 * loading states are reported, and a stream error reaches neither the view nor a toast.
 */
package com.kd.education.presenter.home;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.education.base.BasePresenter;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.contract.home.join.Contract;
import com.kd.education.model.JoinRoomModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class JoinRoomPresenter extends BasePresenter<Contract.IJoinRoomView> implements Contract.IJoinRoomPresenter {

    /**
     * One model instance is created with each presenter and serves every join request.
     */
    Contract.IJoinRoomModel iJoinRoomModel = new JoinRoomModel();


    @Override
    public void loadJoinRoom(String roomId) {
        iJoinRoomModel.loadJoinRoom(roomId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JoinRoomData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JoinRoomData data) {
                        if (data.getCode() == 200) {
                            getView().onJoinRoom(data);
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
}
