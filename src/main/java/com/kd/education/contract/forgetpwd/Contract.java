/*
 * Password-reset contract with two model calls: an SMS code request for a phone and student
 * account, and a password change that takes the code, the new password twice, and the same phone
 * and account. Both model calls yield MessageData, yet the view callbacks onCodeSms and
 * onChangePassword receive no data.
 */
package com.kd.education.contract.forgetpwd;

import com.kd.education.base.IBaseView;
import com.kd.education.bean.course.MessageData;

import io.reactivex.Observable;

public class Contract {

    public interface IForgetPwdPresenter {

        void loadCodeSms(String phone, String studentaccount);

        /**
         * studentaccount is passed with phone to both the SMS request and the password change.
         */
        void loadChangePassword(String code, String newPassword, String confirmPassword, String phone, String studentaccount);
    }

    public interface IForgetPwdView extends IBaseView {

        void onCodeSms();

        void onChangePassword();
    }

    public interface IForgetPwdModel {

        Observable<MessageData> loadCodeSms(String phone, String studentaccount);

        Observable<MessageData> loadChangePassword(String code, String newPassword, String confirmPassword, String phone, String studentaccount);
    }
}
