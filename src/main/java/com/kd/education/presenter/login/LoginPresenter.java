/*
 * Drives the login screen. Login asks the model for a login result and verifyCode asks it for a
 * new verification code. Each request runs on the RxJava io scheduler and delivers its callbacks
 * on the Android main thread. Every subscription's Disposable goes into the inherited
 * mCompositeDisposable, so the base presenter can cancel pending requests together. A login reply
 * with code 200 is saved to SPUtils, as the whole response in JSON under "user" and its token
 * under "token", before the view is told. Any other code shows the server message and fetches a
 * fresh code through verifyCode.
 */
package com.kd.education.presenter.login;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.kd.education.base.BasePresenter;
import com.kd.education.bean.login.LoginData;
import com.kd.education.bean.login.VerifyCodeData;
import com.kd.education.contract.login.Contract;
import com.kd.education.model.LoginModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<Contract.ILoginView> implements Contract.ILoginPresenter {

    Contract.ILoginModel iLoginModel = new LoginModel();

    @Override
    public void Login(String username, String userpwd, String verifyCodeKey, String ccSchoolId, String verifyCode) {
        Observable<LoginData> observable = iLoginModel.loadLogin(username, userpwd, verifyCodeKey, ccSchoolId, verifyCode);
        // subscribeOn puts the model's request on the io scheduler, and observeOn moves every
        // callback to the main thread, where toasts and view calls must run.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LoginData data) {
                        if (data == null) {
                            ToastUtils.showShort("数据为空");
                            return;
                        }
                        if (data.getCode() == 200) {
                            // Both values are saved before onLogin, so they are already stored
                            // when the view handles the result.
                            SPUtils.getInstance().put("user", new Gson().toJson(data));
                            SPUtils.getInstance().put("token", data.getData().getToken());
                            getView().onLogin(data);
                        } else {
                            ToastUtils.showShort(data.getMessage());
                            // A failed attempt requests a new verification code, so the next try
                            // uses a fresh one rather than the code that was just rejected.
                            verifyCode();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged; the view gets no callback from this path.
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void verifyCode() {
        Observable<VerifyCodeData> observable = iLoginModel.loadVerifyCode();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VerifyCodeData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(VerifyCodeData data) {
                        // Null replies and any code other than 200 are dropped, so the view keeps
                        // the code it already shows.
                        if (data != null && data.getCode() == 200) {
                            getView().onVerifyCode(data);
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
