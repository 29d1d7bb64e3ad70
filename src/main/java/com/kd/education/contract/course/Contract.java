/*
 * Course-screen MVP contract. Presenter methods return nothing; each model method returns an
 * RxJava Observable of the data that the matching view on-method receives. loadCourseList,
 * loadStartCourse and loadJoinLiveRoom each pair by name with onCourseList, onStartCourse and
 * onJoinLiveRoom.
 */
package com.kd.education.contract.course;

import com.kd.education.base.IBaseView;
import com.kd.education.bean.course.CourseListData;
import com.kd.education.bean.course.CourseRecentData;
import com.kd.education.bean.home.JoinRoomData;

import io.reactivex.Observable;

public class Contract {

    public interface ICoursePresenter {

        void loadCourseList();

        void loadStartCourse();

        /**
         * roomId is an int here. The home contracts join by a String roomId instead.
         */
        void loadJoinLiveRoom(int roomId);
    }

    public interface ICourseView extends IBaseView {

        void onCourseList(CourseListData courseListData);

        void onStartCourse(CourseRecentData courseRecentData);

        void onJoinLiveRoom(JoinRoomData joinRoomData);
    }

    public interface ICourseModel {

        Observable<CourseListData> loadCourseList();

        Observable<CourseRecentData> loadStartCourse();

        Observable<JoinRoomData> loadJoinLiveRoom(int roomId);
    }
}
