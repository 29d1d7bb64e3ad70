package com.kd.education.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The open activities, pushed by the base activities in onCreate and popped in onDestroy.
 */
public class ActivityStack {

    private static ActivityStack instance;

    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized ActivityStack getScreenManager() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * An activity already removed by clearAllActivity is simply not found.
     */
    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    //关闭所有页面（退出登录）
    public void clearAllActivity() {
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
