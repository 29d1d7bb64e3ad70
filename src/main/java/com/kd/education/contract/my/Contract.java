/*
 * Declares the view, presenter and model interfaces for account actions: uploading a feedback
 * file, requesting an SMS code, changing the password in two ways and updating user info. Each
 * presenter method has a model method with the same name and arguments that returns an Observable.
 * Only onUploadData hands data to the view; the SMS, password and info callbacks take no
 * arguments.
 */
package com.kd.education.contract.my;

import com.kd.education.base.IBaseView;
import com.kd.education.bean.course.FeedBackUploadData;
import com.kd.education.bean.course.MessageData;
import com.kd.education.bean.me.MeUpdatePassWordBean;
import com.kd.education.bean.me.UpdateInfoBean;
import com.kd.education.model.events.MeFragmentUpdateInfoEvent;

import io.reactivex.Observable;

public class Contract {

    public interface IMyView extends IBaseView {
        void onUploadData(FeedBackUploadData data);
        void onCodeSms();
        void OnUpdatePassWordOriginal();
        void OnUpdatePassWordCode();
        void OnUpdateInfo();
    }

    public interface IMyPresenter {
        void loadUploadData(String filePath);
        void loadCodeSms(String phone);
        /**
         * There are two ways to change the password: the new password and its confirmation copy,
         * plus either the original password or a phone number and SMS code.
         */
        void updatePassWordOriginal(String newPassWord, String sureNewPassWord, String originalPassWord);
        void updatePassWordCode(String newPassWord, String sureNewPassWord, String phoneNumber, String code);
        /**
         * The info update passes the whole MeFragmentUpdateInfoEvent rather than separate fields,
         * and the model's updateInfo receives the same event.
         */
        void updateInfo(MeFragmentUpdateInfoEvent event);
    }

    public interface IMyModel {
        Observable<FeedBackUploadData> loadUploadData(String filePath);
        /**
         * The SMS request yields MessageData, but the view's onCodeSms takes no argument, so the
         * caller does not see that response.
         */
        Observable<MessageData> loadCodeSms(String phone);
        Observable<MeUpdatePassWordBean> updatePassWordOriginal(String newPassWord, String sureNewPassWord, String originalPassWord);
        Observable<MeUpdatePassWordBean> updatePassWordCode(String newPassWord, String sureNewPassWord, String phoneNumber, String code);
        Observable<UpdateInfoBean> updateInfo(MeFragmentUpdateInfoEvent event);
    }
}
