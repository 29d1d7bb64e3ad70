/*
 * Loads one page of a test paper, either the paper view or the operator view. Both post the same
 * {"id", "pageNum"} body to two endpoints through the inherited mApiServer and return its
 * Observable.
 */
package com.kd.education.model;

import com.google.gson.Gson;
import com.kd.education.base.BaseModel;
import com.kd.education.bean.homework.LookPaperBean;
import com.kd.education.contract.homework.look.Contract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LookPaperModel extends BaseModel implements Contract.ILookPaperModel {

    @Override
    public Observable<LookPaperBean> loadLookPaper(String testPaperId, int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("id", testPaperId);
        // pageNum is turned into a string, so page 2 of paper "9" gives {"id":"9","pageNum":"2"},
        // in no fixed key order.
        map.put("pageNum", "" + pageNum);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.startLookPaper(body);
    }

    @Override
    public Observable<LookPaperBean> loadLookOperator(String testPaperId, int pageNum) {
        // This is the same body as loadLookPaper; only the server method differs.
        Map<String, String> map = new HashMap<>();
        map.put("id", testPaperId);
        map.put("pageNum", "" + pageNum);
        String jsonStr = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonStr);
        return mApiServer.startLookOperator(body);
    }
}
