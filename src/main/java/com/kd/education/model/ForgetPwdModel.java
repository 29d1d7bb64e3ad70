/*
 * Handles the forgotten-password flow. loadCodeSms asks for an SMS code for a phone and student
 * account, and loadChangePassword sends that code with the new password. Both post JSON built from
 * a string map to the inherited mApiServer and return its Observable, and both carry the phone and
 * account under the same keys.
 */
package com.kd.education.model;

import com.google.gson.Gson;
import com.kd.education.base.BaseModel;
import com.kd.education.bean.course.MessageData;
import com.kd.education.contract.forgetpwd.Contract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ForgetPwdModel extends BaseModel implements Contract.IForgetPwdModel {
    @Override
    public Observable<MessageData> loadCodeSms(String phone, String studentaccount) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("studentaccount", studentaccount);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.loadCodeSms(body);
    }

    @Override
    public Observable<MessageData> loadChangePassword(String code, String newPassword, String confirmPassword, String phone, String studentaccount) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        // The keys differ from the parameter names: newPassword goes under "newCode" and
        // confirmPassword under "password". Keep this mapping when editing.
        map.put("newCode", newPassword);
        map.put("password", confirmPassword);
        map.put("phone", phone);
        map.put("studentaccount", studentaccount);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.loadChangePassword(body);
    }
}
