/*
 * The presenter's loadJoinRoom maps to a model Observable of JoinRoomData, which the view gets
 * through onJoinRoom. The roomId is a String here too.
 */
package com.kd.education.contract.home.join;

import com.kd.education.base.IBaseView;
import com.kd.education.bean.home.JoinRoomData;

import io.reactivex.Observable;

/**
 * A standalone join-room flow that joins by room id alone.
 */
public class Contract {

    public interface IJoinRoomPresenter {

        void loadJoinRoom(String roomId);
    }

    public interface IJoinRoomView extends IBaseView {

        void onJoinRoom(JoinRoomData joinRoomData);
    }

    public interface IJoinRoomModel {

        Observable<JoinRoomData> loadJoinRoom(String roomId);
    }
}
