/*
 * Declares the HTTP API as a Retrofit interface: each method pairs an ApiPath constant with an
 * HTTP verb and returns an RxJava Observable. That Observable sends the request when subscribed,
 * again for each new subscription, and emits the response body converted into the named bean. Most
 * POST calls take a caller-built RequestBody and declare JSON Content-Type and Accept headers. The
 * GET calls instead carry their input in a query parameter, a path placeholder or a full URL.
 */
package com.kd.education.base;

import com.kd.education.bean.course.CourseDownData;
import com.kd.education.bean.course.CourseListData;
import com.kd.education.bean.course.CourseLiveBackDetailData;
import com.kd.education.bean.course.CourseLiveRoomBackData;
import com.kd.education.bean.course.CourseRecentData;
import com.kd.education.bean.course.CourseRoomDetailData;
import com.kd.education.bean.course.CourseRoomListDetailData;
import com.kd.education.bean.course.FeedBackUploadData;
import com.kd.education.bean.course.MessageData;
import com.kd.education.bean.curriculum.CurriculumData;
import com.kd.education.bean.curriculum.LearningSituationData;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.bean.homework.AnsweringStatus2Bean;
import com.kd.education.bean.homework.ExamAndHomeworkUndoneData;
import com.kd.education.bean.homework.HomeworkCourseBean;
import com.kd.education.bean.homework.HomeworkListLeftBean;
import com.kd.education.bean.homework.LookPaperBean;
import com.kd.education.bean.homework.StartAnswerWorkBean;
import com.kd.education.bean.login.LoginData;
import com.kd.education.bean.login.SchoolListData;
import com.kd.education.bean.login.VerifyCodeData;
import com.kd.education.bean.me.MeUpdatePassWordBean;
import com.kd.education.bean.me.UpdateInfoBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiServer {

    //登录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_login)
    Observable<LoginData> loadLogin(@Body RequestBody requestBody);

    // 获取验证码
    @GET(ApiPath.api_verifyCodePic)
    Observable<VerifyCodeData> loadVerifyCode(@Query("verifyCode") String verifyCode);

    //获取课表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_home_curriculum)
    Observable<CurriculumData> loadCurriculum(@Body RequestBody requestBody);

    //获取学习情况
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_home_learning_situation)
    Observable<LearningSituationData> loadLearningSituation(@Body RequestBody requestBody);

    //获取短信验证码
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_rest_pwd_sms_code)
    Observable<MessageData> loadCodeSms(@Body RequestBody requestBody);

    //获取短信验证码
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_rest_pwd_sms_code_p)
    Observable<MessageData> loadCodeSms_p(@Body RequestBody requestBody);

    //修改密码
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_changePassword)
    Observable<MessageData> loadChangePassword(@Body RequestBody requestBody);

    //获取学校列表
    @POST(ApiPath.api_school_list)
    Observable<SchoolListData> loadSchoolList();

    //获取课程列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_course_courseList)
    Observable<CourseListData> loadCourseListData(@Body RequestBody requestBody);

    //获取房间列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_course_room_detail)
    Observable<CourseRoomDetailData> loadRoomDetail(@Body RequestBody requestBody);
    //获取房间列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_course_room_detail_list)
    Observable<CourseRoomListDetailData> loadRoomListDetail(@Body RequestBody requestBody);

    //获取资料下载
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_course_room_detail_roomNotes)
    Observable<CourseDownData> loadCourseDown(@Body RequestBody requestBody);

    //下载资料
    @Streaming
    @GET
    Observable<ResponseBody> loadCourseDownload(@Url String url);

    //join room
    @GET(ApiPath.api_course_join_room)
    Observable<JoinRoomData> loadJoinRoom(@Path("roomId") String roomId);

    //获取直播回看详情
    @GET(ApiPath.api_course_live_join_room_back_detail)
    Observable<CourseLiveBackDetailData> loadCourseLiveBackDetail(@Query("id") String id);

    //获取直播回看列表
    @GET(ApiPath.api_course_live_join_room_back_list)
    Observable<CourseLiveRoomBackData> loadCourseLiveBack(@Query("roomId") String roomId);

    //提交反馈
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_course_room_detail_feed_back_submit)
    Observable<MessageData> loadFeedBackSubmit(@Body RequestBody requestBody);


    //上传反馈图片
    @Multipart
    @POST(ApiPath.api_course_room_detail_feed_back_upload)
    Observable<FeedBackUploadData> loadFeedBackUpload(@Part MultipartBody.Part file);

    /**
     * The return type is the body bean rather than a Response wrapper, so a non-2xx status reaches
     * subscribers as onError instead of as a CourseRecentData. The same holds for every method
     * here.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_course_selectRecentRoom)
    Observable<CourseRecentData> loadSelectRecentRoom(@Body RequestBody requestBody);

    // 未完成的作业和考试列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_undone_list)
    Observable<ExamAndHomeworkUndoneData> examAndHomeworkList(@Body RequestBody requestBody);
    // Homework 左边列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_homework_homeworkList)
    Observable<HomeworkListLeftBean> homeworkListLeft(@Body RequestBody requestBody);
    // Homework 右边列表课程
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_homework_courseList)
    Observable<HomeworkCourseBean> homeworkListRight(@Body RequestBody requestBody);


    /**
     * Opens the work flow. startAnswerWorkNextQuestion below emits the same StartAnswerWorkBean,
     * so one result handler can read both replies.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_homework_start_work)
    Observable<StartAnswerWorkBean> startAnswerWork(@Body RequestBody requestBody);

    /**
     * Follow-up request of the work flow, posted to a different path from the opening call.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_homework_start_work_next_question)
    Observable<StartAnswerWorkBean> startAnswerWorkNextQuestion(@Body RequestBody requestBody);


    /**
     * The exam flow mirrors the work flow above with its own paths but the same
     * StartAnswerWorkBean. Only the chosen method differs between the two, not the result
     * handling.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_homework_start_exam)
    Observable<StartAnswerWorkBean> startAnswerExam(@Body RequestBody requestBody);

    /**
     * Exam counterpart of startAnswerWorkNextQuestion.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_homework_start_exam_next_question)
    Observable<StartAnswerWorkBean> startAnswerExamNextQuestion(@Body RequestBody requestBody);


    /**
     * Starts the first of four methods that all emit AnsweringStatus2Bean, a different type from
     * StartAnswerWorkBean. Callers of these routes therefore need their own result handling.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_homework_start_work_status2)
    Observable<AnsweringStatus2Bean> startAnswerWorkStatus(@Body RequestBody requestBody);

    /**
     * Follow-up for the work sheet above; the exam pair below has the same shape.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_homework_start_work_status2_next_question)
    Observable<AnsweringStatus2Bean> startAnswerWorkStatus2NextQuestion(@Body RequestBody requestBody);


    /**
     * Exam sheet request, paired with startAnswerExamStatus2NextQuestion.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_homework_start_exam_status2)
    Observable<AnsweringStatus2Bean> startAnswerExamStatus(@Body RequestBody requestBody);

    /**
     * Exam follow-up, posted to its own path but emitting the same bean as the work follow-up.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_homework_start_exam_status2_next_question)
    Observable<AnsweringStatus2Bean> startAnswerExamStatus2NextQuestion(@Body RequestBody requestBody);

    //修改信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_me_fragment_update_info)
    Observable<UpdateInfoBean> updateInfo(@Body RequestBody requestBody);
    //修改密码
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_me_fragment_update_password)
    Observable<MeUpdatePassWordBean> updatePassWord(@Body RequestBody requestBody);

    /**
     * startLookPaper and startLookOperator post to different checkPaper paths but both emit
     * LookPaperBean, so a viewer can call either and read the reply the same way.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_homework_start_work_lookPaper)
    Observable<LookPaperBean> startLookPaper(@Body RequestBody requestBody);

    /**
     * Second checkPaper call, sharing LookPaperBean with startLookPaper.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(ApiPath.api_homework_start_work_lookOperator)
    Observable<LookPaperBean> startLookOperator(@Body RequestBody requestBody);

}
