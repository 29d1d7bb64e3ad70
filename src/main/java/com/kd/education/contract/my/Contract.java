package com.kd.education.contract.my;

import com.kd.education.base.IBaseView;
import com.kd.education.bean.course.FeedBackUploadData;
import com.kd.education.bean.course.MessageData;
import com.kd.education.bean.me.MeUpdatePassWordBean;
import com.kd.education.bean.me.UpdateInfoBean;
import com.kd.education.model.events.MeFragmentUpdateInfoEvent;

import io.reactivex.Observable;

public class Contract {

    /**
     * The update callbacks take no data. The view only learns that the step finished, not what the
     * server sent back.
     */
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
         * There are two ways to change the password: from the original password plus a
         * confirmation copy, or from a phone number, code and token.
         */
        void updatePassWordOriginal(String originalPassWord, String newPassWord, String sureNewPassWord);
        void updatePassWordCode(String phoneNumber, String newPassWord, String code, String token);
        void updateInfo(MeFragmentUpdateInfoEvent event);
    }

    public interface IMyModel {
        Observable<FeedBackUploadData> loadUploadData(String filePath);
        Observable<MessageData> loadCodeSms(String phone);
        Observable<MeUpdatePassWordBean> updatePassWordOriginal(String originalPassWord, String newPassWord, String sureNewPassWord);
        Observable<MeUpdatePassWordBean> updatePassWordCode(String phoneNumber, String newPassWord, String code, String token);
        Observable<UpdateInfoBean> updateInfo(MeFragmentUpdateInfoEvent event);
    }
}
