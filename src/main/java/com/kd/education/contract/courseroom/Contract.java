package com.kd.education.contract.courseroom;

import com.kd.education.base.IBaseView;
import com.kd.education.bean.course.CourseDownData;
import com.kd.education.bean.course.CourseRoomDetailData;
import com.kd.education.bean.course.CourseRoomListDetailData;
import com.kd.education.bean.course.FeedBackUploadData;
import com.kd.education.bean.course.MessageData;
import com.kd.education.bean.home.JoinRoomData;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Declared as an interface, so the nested interfaces are implicitly public and static.
 */
public interface Contract {

    interface ICourseRoomPresenter {

        void loadCourseDown(int courseRoomId);

        /**
         * The model returns the raw ResponseBody, but onCourseDownload carries no data, so the
         * presenter must consume the body itself.
         */
        void loadCourseDownload(String baseFileUrl);

        /**
         * The model counterpart is spelled loadFeedBacKSubmit and takes the same five arguments in
         * the same order.
         */
        void feedBackSubmit(String name, String phone, String remark, int type, int courseId);

        void loadUploadData(String filePath);

        void loadJoinLiveRoom(int courseId);

        /**
         * The presenter takes courseRoomId, while the matching model methods name the same int
         * courseId.
         */
        void courseRoomDetail(int courseRoomId);

        /**
         * pNum and pageSize are passed unchanged to loadCourseRoomListDetail.
         */
        void courseRoomListDetail(int courseRoomId, int pNum, int pageSize);
    }

    interface ICourseRoomView extends IBaseView {

        void onCourseDown(CourseDownData data);

        void onCourseDownload();

        void onFeedBackSubmit(MessageData messageData);

        void onUploadData(FeedBackUploadData uploadData);

        void onJoinLiveRoom(JoinRoomData joinRoomData);

        void onCourseRoomDetail(CourseRoomDetailData liveRoomDetailData);

        void onCourseRoomListDetail(CourseRoomListDetailData roomListDetailData);

    }

    interface ICourseRoomModel {

        Observable<CourseDownData> loadCourseDown(int courseRoomId);

        Observable<ResponseBody> loadCourseDownload(String baseFileUrl);

        Observable<MessageData> loadFeedBacKSubmit(String name, String phone, String remark, int type, int courseId);

        Observable<FeedBackUploadData> loadUploadData(String filePath);

        Observable<JoinRoomData> loadJoinLiveRoom(int courseId);

        Observable<CourseRoomDetailData> loadCourseRoomDetail(int courseId);

        Observable<CourseRoomListDetailData> loadCourseRoomListDetail(int courseId, int pNum, int pageSize);
    }
}
