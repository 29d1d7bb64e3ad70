/*
 * Requests the course list, the recent course and a live-room join through the inherited
 * mApiServer and returns its Observables. The first two post an empty JSON object as their body,
 * and the join passes the room id as a string.
 */
package com.kd.education.model;

import com.google.gson.Gson;
import com.kd.education.base.BaseModel;
import com.kd.education.bean.course.CourseListData;
import com.kd.education.bean.course.CourseRecentData;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.contract.course.Contract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseModel extends BaseModel implements Contract.ICourseModel {
    @Override
    public Observable<CourseListData> loadCourseList() {
        // The map stays empty, so the body is just {} and the request carries no parameters of its
        // own.
        Map<String, String> map = new HashMap<>();
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.loadCourseListData(body);
    }

    @Override
    public Observable<CourseRecentData> loadStartCourse() {
        // Same empty {} body as loadCourseList, sent to the recent-room endpoint.
        Map<String, String> map = new HashMap<>();
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.loadSelectRecentRoom(body);
    }

    @Override
    public Observable<JoinRoomData> loadJoinLiveRoom(int roomId) {
        // Concatenating with "" turns the int into its decimal string, so 105 becomes "105" and a
        // negative id keeps its minus sign.
        return mApiServer.loadJoinRoom("" + roomId);
    }
}
