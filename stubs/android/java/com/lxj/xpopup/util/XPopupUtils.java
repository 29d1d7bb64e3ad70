package com.lxj.xpopup.util;

import android.content.Context;

/**
 * Stand-in for the XPopup library's XPopupUtils: only the member this app calls.
 */
public class XPopupUtils {
    private XPopupUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
