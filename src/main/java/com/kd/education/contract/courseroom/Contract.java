/*
 * Course-room contract, declared as an interface, so its nested interfaces are implicitly public
 * and static. Presenter calls return nothing; model calls return Observables whose payloads reach
 * the view's on-methods. Three presenter names differ from their model counterparts:
 * feedBackSubmit, courseRoomDetail and courseRoomListDetail map to loadFeedBackSubmit,
 * loadCourseRoomDetail and loadCourseRoomListDetail.
 */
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

public interface Contract {

    interface ICourseRoomPresenter {

        void loadCourseDown(int roomId);

        /**
         * The model yields a raw ResponseBody for this URL, but the matching view callback
         * onCourseDownload takes no argument.
         */
        void loadCourseDownload(String baseFileUrl);

        /**
         * Both roomId and courseId are ints, and the model returns a MessageData for this
         * submission.
         */
        void feedBackSubmit(String imageUrl, String content, String options, int roomId, int courseId);

        /**
         * Takes a local file path, and the result arrives as FeedBackUploadData through
         * onUploadData.
         */
        void loadUploadData(String filePath);

        void loadJoinLiveRoom(int roomId);

        void courseRoomDetail(int courseId);

        /**
         * pageNum and pageSize are passed unchanged to loadCourseRoomListDetail.
         */
        void courseRoomListDetail(int courseId, int pageNum, int pageSize);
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

        Observable<CourseDownData> loadCourseDown(int roomId);

        Observable<ResponseBody> loadCourseDownload(String baseFileUrl);

        Observable<MessageData> loadFeedBackSubmit(String imageUrl, String content, String options, int roomId, int courseId);

        Observable<FeedBackUploadData> loadUploadData(String filePath);

        Observable<JoinRoomData> loadJoinLiveRoom(int roomId);

        Observable<CourseRoomDetailData> loadCourseRoomDetail(int courseId);

        Observable<CourseRoomListDetailData> loadCourseRoomListDetail(int courseId, int pageNum, int pageSize);
    }
}
