package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * Stand-in for the XPopup library's BottomPopupView: a popup whose layout sits at the bottom of
 * the screen. Only the members this app calls.
 */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context, Gravity.BOTTOM);
    }
}
