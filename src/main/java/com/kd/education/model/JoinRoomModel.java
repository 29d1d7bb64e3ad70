package com.kd.education.model;

import com.kd.education.base.BaseModel;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.contract.home.join.Contract;

import io.reactivex.Observable;

public class JoinRoomModel extends BaseModel implements Contract.IJoinRoomModel {
    @Override
    public Observable<JoinRoomData> loadJoinRoom(String roomId) {
        // roomId is passed straight through as the join argument, with no conversion.
        return mApiServer.loadJoinRoom(roomId);
    }
}
