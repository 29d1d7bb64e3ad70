package com.kd.education.contract.courseback;

import com.kd.education.base.IBaseView;
import com.kd.education.bean.course.CourseLiveBackDetailData;
import com.kd.education.bean.course.CourseLiveRoomBackData;

import io.reactivex.Observable;

/**
 * Presenter, view and model roles for course playback. The list is keyed by an int room id, and
 * the detail by a String schedule id.
 */
public class Contract {

    public interface ICourseBackPresenter {

        void loadCourseBackList(int courseRoomId);

        void loadCourseBackDetail(String scheduleId);
    }

    public interface ICourseBackView extends IBaseView {
        void onCourseBackList(CourseLiveRoomBackData liveRoomBackData);

        void onCourseBackDetail(CourseLiveBackDetailData roomBackDetailData);
    }

    public interface ICourseBackModel {

        Observable<CourseLiveRoomBackData> loadCourseBackList(int courseRoomId);

        Observable<CourseLiveBackDetailData> loadCourseBackDetail(String scheduleId);
    }
}
