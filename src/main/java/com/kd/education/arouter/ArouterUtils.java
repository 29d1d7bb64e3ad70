/*
 * Wraps each screen navigation in one static method. The method builds an ARouter request from an
 * ArouterPath route, attaches its arguments as extras and calls navigation(). The extra keys
 * ("data", "type", "id", "state", "isSub", "path", "name") are a contract with the targets: their
 * injected fields must use the same keys and types. Beans go in through withSerializable, so each
 * bean type passed here is Serializable.
 */
package com.kd.education.arouter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kd.education.bean.course.CourseListData;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.bean.homework.HomeworkCourseBean;
import com.kd.education.bean.login.LoginData;
import com.kd.education.bean.login.SchoolListData;
import com.kd.education.ui.fragment.HomeFragment;

public class ArouterUtils {

    public static void toLoginActivity(SchoolListData.DataDTO data){
        // A null school ends the call without navigating, so the login screen is never opened
        // without a school. The other methods here have no such check and store a null argument as
        // a null extra.
        if (data == null){
            return;
        }
        ARouter.getInstance().build(ArouterPath.path_login)
                .withSerializable("data",data)
                .navigation();
    }

    public static void toMainActivity(LoginData data) {
        // Unlike toLoginActivity there is no null check, so a null login reaches the main screen
        // as a null "data" extra.
        ARouter.getInstance().build(ArouterPath.path_main)
                .withSerializable("data",data)
                .navigation();

    }

    public static HomeFragment toHomeFragment(LoginData data){
        // navigation() on a fragment route does not start anything. It returns a new fragment
        // instance with the extras set as its arguments, and the cast expects that instance to be
        // a HomeFragment.
        return (HomeFragment) ARouter.getInstance().build(ArouterPath.path_home_fragment)
                .withSerializable("data",data)
                .navigation();
    }

    public static void toCourseDetailActivity(CourseListData.DataDTO.ScheduleListDTO data){
        ARouter.getInstance().build(ArouterPath.path_course_detail)
                .withSerializable("data",data)
                .navigation();
    }

    public static void toHomeworkListActivity(String type){
        ARouter.getInstance().build(ArouterPath.path_home_work_list)
                .withString("type",type)
                .navigation();
    }

    public static void toBeforeAnswerActivity(HomeworkCourseBean.Data data,String type){
        // Carries the same "data" and "type" pair as the three LookPaper methods below, so these
        // targets read their input under identical keys.
        ARouter.getInstance().build(ArouterPath.path_before_answer)
                .withSerializable("data",data)
                .withString("type",type)
                .navigation();
    }

    /**
     * state is the paper's status (how its questions are shown); the target reads it from "state".
     */
    public static void toAnsweringActivity(int homeworkId,String homeworkType,int state,boolean isSub){
        // The id, type and isSub keys match toAnsweringStatus2Activity; only this route also
        // carries "state".
        ARouter.getInstance().build(ArouterPath.path_answering)
                .withInt("id",homeworkId)
                .withString("type",homeworkType)
                .withInt("state",state)
                .withBoolean("isSub",isSub)
                .navigation();
    }

    public static void toForgetPasswordActivity(SchoolListData.DataDTO dataDTO){
        ARouter.getInstance().build(ArouterPath.path_forget_password)
                .withSerializable("data",dataDTO)
                .navigation();
    }


    public static void toChooseSchoolActivity(){
        ARouter.getInstance().build(ArouterPath.path_ChooseSchoolActivity)
                .navigation();
    }

    public static void toDkPlayerActivity(JoinRoomData roomData){
        ARouter.getInstance().build(ArouterPath.path_dk_player)
                .withSerializable("data",roomData)
                .navigation();
    }

    public static void toCourseBackListActivity(int roomId){
        // The int is boxed to Integer and stored as a Serializable extra under "id", unlike the
        // withInt ids used by the answering routes.
        ARouter.getInstance().build(ArouterPath.path_course_back_list)
                .withSerializable("id",roomId)
                .navigation();
    }

    public static void toAnsweringStatus2Activity(int homeworkId,String homeworkType,boolean isSub){
        ARouter.getInstance().build(ArouterPath.path_answering_status2)
                .withInt("id",homeworkId)
                .withString("type",homeworkType)
                .withBoolean("isSub",isSub)
                .navigation();
    }

    public static void toLookPaper0Activity(HomeworkCourseBean.Data data,String type){
        ARouter.getInstance().build(ArouterPath.path_LookPaper0Activity)
                .withSerializable("data",data)
                .withString("type",type)
                .navigation();
    }

    public static void toLookPaper1Activity(HomeworkCourseBean.Data data,String type){
        ARouter.getInstance().build(ArouterPath.path_LookPaper1Activity)
                .withSerializable("data",data)
                .withString("type",type)
                .navigation();
    }

    public static void toLookPaper2Activity(HomeworkCourseBean.Data data,String type){
        ARouter.getInstance().build(ArouterPath.path_LookPaper2Activity)
                .withSerializable("data",data)
                .withString("type",type)
                .navigation();
    }

    public static void toWebViewActivity(String path,String name){
        // Both strings are passed as given; a null stays a null extra and is not replaced by a
        // default.
        ARouter.getInstance().build(ArouterPath.path_WebViewActivity)
                .withString("path", path)
                .withString("name", name)
                .navigation();
    }

}
