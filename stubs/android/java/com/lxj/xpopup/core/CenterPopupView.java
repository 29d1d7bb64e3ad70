package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * Stand-in for the XPopup library's CenterPopupView: a popup whose layout is centred on the
 * screen. Only the members this app calls.
 */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context, Gravity.CENTER);
    }
}
