/*
 * Converts dp to pixels by the display density, and reads the screen width in pixels.
 */
package com.kd.education.utils;

import android.content.Context;

public class DensityUtils {

    //屏幕宽度（像素）
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which is
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
