/*
 * Runs the profile area's requests through MyModel: feedback upload, SMS code, profile update and
 * two ways to change the password. Each request runs on the RxJava io scheduler with callbacks on
 * the main thread, and each Disposable joins the base presenter's mCompositeDisposable. Four of
 * the five calls bracket the request with the view's loading state. They call onLoading before
 * subscribing, then onLoadSuccess after a reply or onLoadFailed on error, so the indicator closes
 * either way. The profile and password calls treat code 200 as success and otherwise toast the
 * server message.
 */
package com.kd.education.presenter.my;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.education.base.BasePresenter;
import com.kd.education.bean.course.FeedBackUploadData;
import com.kd.education.bean.course.MessageData;
import com.kd.education.bean.me.MeUpdatePassWordBean;
import com.kd.education.bean.me.UpdateInfoBean;
import com.kd.education.contract.my.Contract;
import com.kd.education.model.MyModel;
import com.kd.education.model.events.MeFragmentUpdateInfoEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyPresenter extends BasePresenter<Contract.IMyView> implements Contract.IMyPresenter {

    Contract.IMyModel iMyModel = new MyModel();

    @Override
    public void loadUploadData(String uri) {
        // onLoading is called before subscribing, so the indicator is already up when any callback
        // arrives.
        getView().onLoading();
        Observable<FeedBackUploadData> observable = iMyModel.loadUploadData(uri);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeedBackUploadData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(FeedBackUploadData data) {
                        // The reply goes to the view unchecked, and only then does the loading
                        // state end.
                        getView().onUploadData(data);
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

    @Override
    public void loadCodeSms(String phone) {
        Observable<MessageData> observable = iMyModel.loadCodeSms(phone);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MessageData messageData) {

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
    public void updateInfo(MeFragmentUpdateInfoEvent event) {
        getView().onLoading();
        // The event object is handed to the model whole, and the model builds the request from it.
        Observable<UpdateInfoBean> observable = iMyModel.updateInfo(event);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UpdateInfoBean data) {
                        // Only code 200 is success; any other reply shows the server's message.
                        if (data.getCode() == 200) {
                            getView().OnUpdateInfo();
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                        // onLoadSuccess runs in both branches. A non-200 reply is still a finished
                        // request, so the loading view must close.
                        getView().onLoadSuccess();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error closes the loading state but shows no message to the user.
                        getView().onLoadFailed();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updatePassWordOriginal(String newPassWord, String sureNewPassWord, String originalPassWord) {
        getView().onLoading();
        // Only code 200 is success; any other reply shows the server's message.
        Observable<MeUpdatePassWordBean> observable = iMyModel.updatePassWordOriginal(newPassWord, sureNewPassWord, originalPassWord);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MeUpdatePassWordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MeUpdatePassWordBean messageBean) {
                        if (messageBean.getCode() == 200) {
                            getView().OnUpdatePassWordOriginal();
                        } else {
                            ToastUtils.showShort(messageBean.getMessage());
                        }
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

    @Override
    public void updatePassWordCode(String newPassWord, String sureNewPassWord, String phoneNumber, String code) {
        getView().onLoading();
        // Uses the phone number and SMS code instead of the old password. The loading and reply
        // handling match updatePassWordOriginal.
        Observable<MeUpdatePassWordBean> observable = iMyModel.updatePassWordCode(newPassWord, sureNewPassWord, phoneNumber, code);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MeUpdatePassWordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MeUpdatePassWordBean messageBean) {
                        // As with the old-password way, only code 200 is success.
                        if (messageBean.getCode() == 200) {
                            getView().OnUpdatePassWordCode();
                        } else {
                            ToastUtils.showShort(messageBean.getMessage());
                        }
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
