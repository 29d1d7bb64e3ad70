/*
 * Home-screen contract. Each presenter load method returns nothing and pairs with a model method
 * of the same name returning an Observable. The view receives the payloads as CurriculumData,
 * JoinRoomData and LearningSituationData through onCurriculum, onJoinRoom and onLearningSituation.
 */
package com.kd.education.contract.home;

import com.kd.education.base.IBaseView;
import com.kd.education.bean.curriculum.CurriculumData;
import com.kd.education.bean.curriculum.LearningSituationData;
import com.kd.education.bean.home.JoinRoomData;

import io.reactivex.Observable;

/**
 * The home screen loads the curriculum and learning situation, and joins a room by its id.
 */
public class Contract {

    public interface IHomePresenter {
        void loadCurriculum();

        void loadJoinRoom(String roomId);

        void loadLearningSituation();
    }

    public interface IHomeView extends IBaseView {
        void onCurriculum(CurriculumData curriculumData);

        void onJoinRoom(JoinRoomData joinRoomData);

        void onLearningSituation(LearningSituationData learningSituationData);
    }

    public interface IHomeModel {

        Observable<CurriculumData> loadCurriculum();

        /**
         * Takes the same String roomId that presenter loadJoinRoom receives.
         */
        Observable<JoinRoomData> loadJoinRoom(String roomId);

        Observable<LearningSituationData> loadLearningSituation();
    }


}
