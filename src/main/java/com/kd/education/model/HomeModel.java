/*
 * Loads the curriculum as of the current moment, the learning situation and a room join. The
 * curriculum and situation requests post JSON bodies to the inherited mApiServer, and the join
 * passes the room id as given. Every method returns the server's Observable unchanged.
 */
package com.kd.education.model;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.kd.education.base.BaseModel;
import com.kd.education.bean.curriculum.CurriculumData;
import com.kd.education.bean.curriculum.LearningSituationData;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.contract.home.Contract;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeModel extends BaseModel implements Contract.IHomeModel {
    @Override
    public Observable<CurriculumData> loadCurriculum() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. HH is
        // a 24-hour clock in the device's default time zone, so 3:05:09 pm prints its time part as
        // 15:05:09.
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        Date curDate =  new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        Map<String, String> map = new HashMap<>();
        map.put("queryTime", str);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        // Logs the full JSON body at error level before the request is made.
        LogUtils.e("------------------>>>"+jsonStr);
        return mApiServer.loadCurriculum(body);
    }

    @Override
    public Observable<LearningSituationData> loadLearningSituation() {
        // There are no parameters, so the body is the empty object {}.
        Map<String, String> map = new HashMap<>();
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.loadLearningSituation(body);
    }

    @Override
    public Observable<JoinRoomData> loadJoinRoom(String roomId) {
        return mApiServer.loadJoinRoom(roomId);
    }
}
