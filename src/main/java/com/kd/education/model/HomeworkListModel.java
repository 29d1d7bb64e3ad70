/*
 * Fetches the two homework lists for a course by posting the same {"sun", "courseId"} body to two
 * endpoints. homeworkCourseList calls homeworkListRight, and homeworkListLeft calls the left
 * endpoint. Both return the inherited mApiServer's Observable unchanged.
 */
package com.kd.education.model;

import com.google.gson.Gson;
import com.kd.education.base.BaseModel;
import com.kd.education.bean.homework.HomeworkCourseBean;
import com.kd.education.bean.homework.HomeworkListLeftBean;
import com.kd.education.contract.homework.list.Contract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeworkListModel extends BaseModel implements Contract.IHomeWorkListModel {
    @Override
    public Observable<HomeworkCourseBean> homeworkCourseList(String courseId, String sun) {
        Map<String, String> map = new HashMap<>();
        // Both values stay strings, so course "5" with sun "a" gives {"sun":"a","courseId":"5"},
        // in HashMap's unspecified key order.
        map.put("sun", sun);
        map.put("courseId", courseId);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.homeworkListRight(body);
    }

    @Override
    public Observable<HomeworkListLeftBean> homeworkListLeft(String courseId, String sun) {
        // This is the same body as homeworkCourseList; only the endpoint differs.
        Map<String, String> map = new HashMap<>();
        map.put("sun", sun);
        map.put("courseId", courseId);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.homeworkListLeft(body);
    }
}
