package com.kd.education.contract.courseback;

import com.kd.education.base.IBaseView;
import com.kd.education.bean.course.CourseLiveBackDetailData;
import com.kd.education.bean.course.CourseLiveRoomBackData;

import io.reactivex.Observable;

/**
 * Presenter, view and model roles for course playback. The list is keyed by an int room id, and
 * the detail by a String recording id.
 */
public class Contract {

    public interface ICourseBackPresenter {

        void loadCourseBackList(int roomId);

        void loadCourseBackDetail(String recordingId);
    }

    public interface ICourseBackView extends IBaseView {
        void onCourseBackList(CourseLiveRoomBackData liveRoomBackData);

        void onCourseBackDetail(CourseLiveBackDetailData roomBackDetailData);
    }

    public interface ICourseBackModel {

        Observable<CourseLiveRoomBackData> loadCourseBackList(int roomId);

        Observable<CourseLiveBackDetailData> loadCourseBackDetail(String recordingId);
    }
}
