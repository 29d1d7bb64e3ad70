package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for the XPopup library's PartShadowPopupView: a popup that opens right below the
 * XPopup.Builder.atView anchor and shades the screen below it. Only the members this app calls.
 */
public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context, Gravity.TOP);
    }
}
