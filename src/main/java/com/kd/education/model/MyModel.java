/*
 * Builds the request bodies for the account screens and passes each one to the inherited
 * mApiServer, returning its Observable unchanged. A file upload goes out as a multipart part, and
 * every other call puts string fields in a HashMap, turns it into JSON with Gson and wraps it in a
 * RequestBody. Both password calls use the same updatePassWord endpoint. They differ only in the
 * fields they send and in the "type" value. No state is kept between calls.
 */
package com.kd.education.model;

import com.google.gson.Gson;
import com.kd.education.base.BaseModel;
import com.kd.education.bean.course.FeedBackUploadData;
import com.kd.education.bean.course.MessageData;
import com.kd.education.bean.me.MeUpdatePassWordBean;
import com.kd.education.bean.me.UpdateInfoBean;
import com.kd.education.contract.my.Contract;
import com.kd.education.model.events.MeFragmentUpdateInfoEvent;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyModel extends BaseModel implements Contract.IMyModel {
    @Override
    public Observable<FeedBackUploadData> loadUploadData(String path) {
        // The File object is used only for its name; the bytes of the part come from
        // AnsweringModel.readStream(path).
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), AnsweringModel.readStream(path));

        // The part is sent under the form field "file" and carries the file's own name, so the
        // path "/sdcard/a.jpg" is sent as "a.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return mApiServer.loadFeedBackUpload(body);
    }

    @Override
    public Observable<MessageData> loadCodeSms(String phone) {
        // The body is a JSON object with a single field, so phone "123" gives {"mobile":"123"}.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), json);
        return mApiServer.loadCodeSms_p(body);
    }

    @Override
    public Observable<UpdateInfoBean> updateInfo(MeFragmentUpdateInfoEvent event) {
        // getUploadData() is dereferenced three times, so the event must carry upload data; sex is
        // sent in its string form.
        Map<String, String> map = new HashMap<>();
        map.put("url", event.getUploadData().getUrl());
        map.put("mobile", event.getUploadData().getPhone());
        map.put("sex", String.valueOf(event.getUploadData().getSex()));
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), json);
        return mApiServer.updateInfo(body);
    }

    @Override
    public Observable<MeUpdatePassWordBean> updatePassWordOriginal(String newPassWord, String sureNewPassWord, String originalPassWord) {
        Map<String, String> map = new HashMap<>();
        // The new password is sent under "newCode" and its copy under "pass"; the old password goes
        // under "password".
        map.put("newCode", newPassWord);
        map.put("pass", sureNewPassWord);
        map.put("password", originalPassWord);
        // "type" is "1" here and "0" in updatePassWordCode; apart from the credentials, it is the
        // only field that tells the two requests apart.
        map.put("type", "1");

        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), json);
        return mApiServer.updatePassWord(body);
    }

    @Override
    public Observable<MeUpdatePassWordBean> updatePassWordCode(String newPassWord, String sureNewPassWord, String phoneNumber, String code) {
        // The new password fields are the same as in updatePassWordOriginal, but the old password
        // is replaced by the phone number and a code.
        Map<String, String> map = new HashMap<>();
        map.put("newCode", newPassWord);
        map.put("pass", sureNewPassWord);
        map.put("mobile", phoneNumber);
        map.put("code", code);
        map.put("type", "0");

        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), json);
        return mApiServer.updatePassWord(body);
    }


}
