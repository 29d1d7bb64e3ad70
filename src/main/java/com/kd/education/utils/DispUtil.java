package com.kd.education.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

public class DispUtil {

    /**
     * 禁止系统字体大小变化：fontScale is kept at 1 on the given Resources, so the system font size
     * does not change layouts. Works on the Resources passed in, never on the activity's.
     */
    public static Resources disabledDisplayDpiChange(Resources res) {
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }
}
