/*
 * Holds the route strings that ArouterUtils builds its ARouter requests from. Each must equal the
 * path in the target class's route annotation, or navigation finds no target. All share the first
 * segment "kd", which ARouter takes as the route group.
 */
package com.kd.education.arouter;

public class ArouterPath {

    public static final String path_login = "/kd/LoginActivity";
    public static final String path_main = "/kd/MainActivity";
    /**
     * A fragment route. Navigating to it returns an instance instead of opening a screen, which
     * toHomeFragment relies on.
     */
    public static final String path_home_fragment = "/kd/HomeFragment";

    public static final String path_course_detail = "/kd/CourseDetailActivity";
    public static final String path_course_back_list = "/kd/CourseBackListActivity";

    public static final String path_home_work_list = "/kd/HomeworkListActivity";
    public static final String path_before_answer = "/kd/BeforeAnswerActivity";
    public static final String path_answering = "/kd/AnsweringActivity";
    public static final String path_answering_status2 = "/kd/AnsweringStatus2Activity";

    public static final String path_forget_password = "/kd/ForgetPasswordActivity";

    public static final String path_ChooseSchoolActivity = "/kd/ChooseSchoolActivity";

    public static final String path_dk_player = "/kd/DkPlayerActivity";

    // look paper
    public static final String path_LookPaper0Activity = "/kd/LookPaper0Activity";
    public static final String path_LookPaper1Activity = "/kd/LookPaper1Activity";
    public static final String path_LookPaper2Activity = "/kd/LookPaper2Activity";

    public static final String path_WebViewActivity = "/kd/WebViewActivity";

}
