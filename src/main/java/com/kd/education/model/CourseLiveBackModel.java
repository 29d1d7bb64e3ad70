/*
 * Fetches a live room's list of recordings and the detail of one recording by passing the ids
 * straight to the inherited mApiServer and returning its Observables. The int room id becomes a
 * string by concatenation, so room 7 is sent as "7".
 */
package com.kd.education.model;

import com.kd.education.base.BaseModel;
import com.kd.education.bean.course.CourseLiveBackDetailData;
import com.kd.education.bean.course.CourseLiveRoomBackData;
import com.kd.education.contract.courseback.Contract;

import io.reactivex.Observable;

public class CourseLiveBackModel extends BaseModel implements Contract.ICourseBackModel {
    @Override
    public Observable<CourseLiveRoomBackData> loadCourseBackList(int roomId) {
        return mApiServer.loadCourseLiveBack("" + roomId);
    }

    @Override
    public Observable<CourseLiveBackDetailData> loadCourseBackDetail(String recordingId) {
        return mApiServer.loadCourseLiveBackDetail(recordingId);
    }
}
