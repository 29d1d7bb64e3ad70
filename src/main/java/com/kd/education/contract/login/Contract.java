/*
 * Declares the login screen's view, presenter and model interfaces. loadLogin takes the five form
 * values and loadVerifyCode takes none. Their Observables yield LoginData and VerifyCodeData,
 * which reach the view through onLogin and onVerifyCode.
 */
package com.kd.education.contract.login;

import com.kd.education.base.IBaseView;
import com.kd.education.bean.login.LoginData;
import com.kd.education.bean.login.VerifyCodeData;

import io.reactivex.Observable;

public class Contract {

    public interface ILoginView extends IBaseView {
        void onLogin(LoginData data);
        void onVerifyCode(VerifyCodeData data);
    }

    public interface ILoginPresenter {
        void Login(String username,String userpwd,String verifyCodeKey,String ccSchoolId,String verifyCode);
        void verifyCode();
    }

    public interface ILoginModel {
        Observable<LoginData> loadLogin(String username,String userpwd,String verifyCodeKey,String ccSchoolId,String verifyCode);
        Observable<VerifyCodeData> loadVerifyCode();
    }
}
