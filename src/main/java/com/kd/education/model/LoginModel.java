/*
 * Builds the login request and fetches a verification code. loadLogin maps the screen's values
 * onto the server's keys and adds two fixed values. loadVerifyCode sends a fresh random UUID
 * string each time, so no two calls send the same value.
 */
package com.kd.education.model;

import com.google.gson.Gson;
import com.kd.education.base.BaseModel;
import com.kd.education.bean.login.LoginData;
import com.kd.education.bean.login.VerifyCodeData;
import com.kd.education.contract.login.Contract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginModel extends BaseModel implements Contract.ILoginModel {
    @Override
    public Observable<LoginData> loadLogin(String username, String userpwd, String verifyCodeKey, String ccSchoolId, String verifyCode) {
        Map<String, String> map = new HashMap<>();
        // username is sent under "studentaccount" and ccSchoolId under "domain".
        map.put("studentaccount", username);
        map.put("password", userpwd);
        map.put("verifyCodeKey", verifyCodeKey);
        map.put("domain", ccSchoolId);
        // type "0" and userAgent "android" are constants on every login, and the caller cannot
        // change them.
        map.put("type", "0");
        map.put("verifyCode", verifyCode);
        map.put("userAgent", "android");
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.loadLogin(body);
    }

    @Override
    public Observable<VerifyCodeData> loadVerifyCode() {
        // Concatenating with "" gives the UUID's standard 36-character form of hex digits and
        // hyphens.
        return mApiServer.loadVerifyCode("" + UUID.randomUUID());
    }
}
