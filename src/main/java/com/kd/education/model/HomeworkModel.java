/*
 * Fetches the unfinished exams and homework in one call by posting an empty JSON object, {}, to
 * the inherited mApiServer and returning its Observable unchanged.
 */
package com.kd.education.model;

import com.google.gson.Gson;
import com.kd.education.base.BaseModel;
import com.kd.education.bean.homework.ExamAndHomeworkUndoneData;
import com.kd.education.contract.homework.Contract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeworkModel extends BaseModel implements Contract.IHomeWorkModel {
    @Override
    public Observable<ExamAndHomeworkUndoneData> ExamAndHomeworkUndoneList() {
        Map<String, String> map = new HashMap<>();
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.examAndHomeworkList(body);
    }
}
