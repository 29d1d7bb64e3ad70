/*
 * Sends the get-code and change-password requests through ForgetPwdModel and turns each reply into
 * a call on the view or a toast. Both requests run the same way: the model's Observable is
 * subscribed on the IO scheduler and observed on the main thread, and its Disposable is added to
 * the base presenter's mCompositeDisposable. Only the change-password request drives the view's
 * loading state, from onLoading to onLoadSuccess or onLoadFailed.
 */
package com.kd.education.presenter.login;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.education.base.BasePresenter;
import com.kd.education.bean.course.MessageData;
import com.kd.education.contract.forgetpwd.Contract;
import com.kd.education.model.ForgetPwdModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the forgotten-password screen. The arguments go to the model in the order
 * received; only code 200 counts as success, any other reply shows the server message.
 */
public class ForgetPwdPresenter extends BasePresenter<Contract.IForgetPwdView> implements Contract.IForgetPwdPresenter {

    /**
     * Made per presenter, so each screen's presenter holds its own model.
     */
    Contract.IForgetPwdModel iForgetPwdModel = new ForgetPwdModel();

    @Override
    public void loadCodeSms(String phone, String studentaccount) {
        Observable<MessageData> observable = iForgetPwdModel.loadCodeSms(phone, studentaccount);
        // The request runs off the main thread, while onNext and onError run on it, because they
        // touch the view and show toasts.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is kept in mCompositeDisposable, which the base presenter
                        // shares with every request it makes.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MessageData data) {
                        // Only 200 is success; a reply such as code 500 shows its message as a
                        // toast, and onCodeSms is not called.
                        if (data.getCode() == 200) {
                            getView().onCodeSms();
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
    public void loadChangePassword(String code, String newPassword, String confirmPassword, String phone, String studentaccount) {
        // The loading state starts before the request is built, so the view shows it for the whole
        // wait.
        getView().onLoading();
        Observable<MessageData> observable = iForgetPwdModel.loadChangePassword(code, newPassword, confirmPassword, phone, studentaccount);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MessageData data) {
                        if (data.getCode() == 200) {
                            getView().onChangePassword();
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                        // This runs after either branch, so a reply with code 500 first shows its
                        // toast and then still ends the loading state.
                        getView().onLoadSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading state ends here when the request itself fails; onLoadSuccess
                        // is not called in that case.
                        getView().onLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
