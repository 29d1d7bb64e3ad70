/*
 * Registers the screens of the "kd" route group. loadInto writes one RouteMeta per path into the
 * map the caller passes, keyed by the mixed-case path. Each entry names the target Activity or
 * Fragment class and a lowercase form of the same path. It also holds the group "kd" and a map
 * from each expected parameter name to an integer type code. Every entry has a priority of -1 and
 * an extra value of -2147483648, which is Integer.MIN_VALUE. The root table below maps "kd" to
 * this class, which is how the group is reached.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.kd.education.MainActivity;
import com.kd.education.ui.activity.course.CourseBackListActivity;
import com.kd.education.ui.activity.course.CourseDetailActivity;
import com.kd.education.ui.activity.course.DkPlayerActivity;
import com.kd.education.ui.activity.homework.AnsweringActivity;
import com.kd.education.ui.activity.homework.AnsweringStatus2Activity;
import com.kd.education.ui.activity.homework.BeforeAnswerActivity;
import com.kd.education.ui.activity.homework.HomeworkListActivity;
import com.kd.education.ui.activity.homework.LookPaper0Activity;
import com.kd.education.ui.activity.homework.LookPaper1Activity;
import com.kd.education.ui.activity.homework.LookPaper2Activity;
import com.kd.education.ui.activity.school.ChooseSchoolActivity;
import com.kd.education.ui.activity.school.ForgetPasswordActivity;
import com.kd.education.ui.activity.school.LoginActivity;
import com.kd.education.ui.activity.school.WebViewActivity;
import com.kd.education.ui.fragment.HomeFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup so that an instance can fill a route map; it holds no state of its own.
 */
public class ARouter$$Group$$kd implements IRouteGroup {
  /**
   * Only adds to the caller's map; a put under a path already present replaces that entry, and no
   * path repeats within this method.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each parameter map is an anonymous HashMap subclass filled by an instance initializer; here
    // the screen expects four parameters, id, state, isSub and type, with id and state sharing the
    // same type code.
    atlas.put("/kd/AnsweringActivity", RouteMeta.build(RouteType.ACTIVITY, AnsweringActivity.class, "/kd/answeringactivity", "kd", new HashMap<String, Integer>() {{put("id", 3); put("state", 3); put("isSub", 0); put("type", 8); }}, -1, -2147483648));
    atlas.put("/kd/AnsweringStatus2Activity", RouteMeta.build(RouteType.ACTIVITY, AnsweringStatus2Activity.class, "/kd/answeringstatus2activity", "kd", new HashMap<String, Integer>() {{put("id", 3); put("isSub", 0); put("type", 8); }}, -1, -2147483648));
    atlas.put("/kd/BeforeAnswerActivity", RouteMeta.build(RouteType.ACTIVITY, BeforeAnswerActivity.class, "/kd/beforeansweractivity", "kd", new HashMap<String, Integer>() {{put("data", 9); put("type", 8); }}, -1, -2147483648));
    // A null parameter map means the route declares no parameters, as for HomeFragment below.
    atlas.put("/kd/ChooseSchoolActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseSchoolActivity.class, "/kd/chooseschoolactivity", "kd", null, -1, -2147483648));
    atlas.put("/kd/CourseBackListActivity", RouteMeta.build(RouteType.ACTIVITY, CourseBackListActivity.class, "/kd/coursebacklistactivity", "kd", new HashMap<String, Integer>() {{put("id", 3); }}, -1, -2147483648));
    atlas.put("/kd/CourseDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CourseDetailActivity.class, "/kd/coursedetailactivity", "kd", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/kd/DkPlayerActivity", RouteMeta.build(RouteType.ACTIVITY, DkPlayerActivity.class, "/kd/dkplayeractivity", "kd", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/kd/ForgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/kd/forgetpasswordactivity", "kd", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    // The only FRAGMENT route in the group; every other entry is an ACTIVITY.
    atlas.put("/kd/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/kd/homefragment", "kd", null, -1, -2147483648));
    atlas.put("/kd/HomeworkListActivity", RouteMeta.build(RouteType.ACTIVITY, HomeworkListActivity.class, "/kd/homeworklistactivity", "kd", new HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
    atlas.put("/kd/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/kd/loginactivity", "kd", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/kd/LookPaper0Activity", RouteMeta.build(RouteType.ACTIVITY, LookPaper0Activity.class, "/kd/lookpaper0activity", "kd", new HashMap<String, Integer>() {{put("data", 9); put("type", 8); }}, -1, -2147483648));
    atlas.put("/kd/LookPaper1Activity", RouteMeta.build(RouteType.ACTIVITY, LookPaper1Activity.class, "/kd/lookpaper1activity", "kd", new HashMap<String, Integer>() {{put("data", 9); put("type", 8); }}, -1, -2147483648));
    atlas.put("/kd/LookPaper2Activity", RouteMeta.build(RouteType.ACTIVITY, LookPaper2Activity.class, "/kd/lookpaper2activity", "kd", new HashMap<String, Integer>() {{put("data", 9); put("type", 8); }}, -1, -2147483648));
    atlas.put("/kd/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/kd/mainactivity", "kd", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    // Both parameter names share code 8, the same code that type carries in the other entries.
    atlas.put("/kd/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/kd/webviewactivity", "kd", new HashMap<String, Integer>() {{put("path", 8); put("name", 8); }}, -1, -2147483648));
  }
}
