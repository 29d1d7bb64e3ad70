/*
 * Lists the endpoint paths that ApiServer's Retrofit annotations refer to. Interface fields are
 * implicit compile-time constants, which annotation values require. None starts with "/", so each
 * is resolved relative to the path of the Retrofit base URL.
 */
package com.kd.education.base;

public interface ApiPath {

    String api_verifyCodePic = "wx/verify/getVerifyCodePic";
    String api_login = "wx/auth/login";
    String api_home_curriculum = "wx/room/home";
    String api_home_learning_situation = "sendSms/personalInformation";
    String api_rest_pwd_sms_code = "sendSms/getCode";
    String api_rest_pwd_sms_code_p = "sendSms/messaging";
    String api_changePassword = "sendSms/changePassword";

    String api_school_list = "school/selectList";

    String api_course_courseList = "management/courseList";
    String api_course_room_detail = "management/roomList";
    String api_course_room_detail_list = "wx/room/list";
    String api_course_room_detail_roomNotes = "wx/roomNotes/list";
    String api_course_join_room = "wx/room/studentJoin/{roomId}";
    String api_course_live_join_room_back_detail = "wx/room/join";
    String api_course_live_join_room_back_list = "wx/room/listTranscribe";

    String api_course_room_detail_feed_back_submit = "management/addTheCourse";
    String api_course_selectRecentRoom = "wx/room/selectRecentRoom";

    String api_undone_list = "studentWork/workList";
    String api_homework_homeworkList = "studentWork/workListPlus";
    String api_homework_courseList = "studentWork/courseLise";

    /**
     * Each path here is bound to one ApiServer method. The next-question and sheet follow-ups emit
     * the same bean types as their opening calls.
     */
    String api_homework_start_work_next_question = "studentWork/assignment";
    String api_homework_start_exam_next_question = "studentWork/question";

    String api_homework_start_work_status2 = "studentWork/workSheet";
    String api_homework_start_exam_status2 = "studentWork/answerSheet";

    String api_homework_start_work_status2_next_question = "studentWork/homeworkAnswer";
    String api_homework_start_exam_status2_next_question = "studentWork/SubmitMultiple";

    String api_homework_start_work = "studentWork/operation";
    String api_homework_start_exam = "studentWork/examination";

    String api_me_fragment_update_info = "management/studebt";
    String api_me_fragment_update_password = "sendSms/passwod";

    String api_homework_start_work_lookPaper = "checkPaper/lookPaper";
    String api_homework_start_work_lookOperator = "checkPaper/lookOperator";

    /**
     * Used for a multipart upload rather than a JSON body. It sits under a different first segment
     * from the other paths but resolves against the same base URL.
     */
    String api_course_room_detail_feed_back_upload = "admin/storage/upload";

}
