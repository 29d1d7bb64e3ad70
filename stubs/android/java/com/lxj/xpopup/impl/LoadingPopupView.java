package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Stand-in for the XPopup library's LoadingPopupView: a modal spinner over the activity. Only the
 * members this app calls. show() while showing and smartDismiss() while hidden do nothing.
 */
public class LoadingPopupView extends CenterPopupView {
    private final Runnable dismissTask = this::dismiss;

    public LoadingPopupView(Context context) {
        super(context);
        setBackgroundColor(0x33000000);
        // Modal: taps around the spinner do not close it.
        setOnClickListener(null);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ProgressBar progressBar = new ProgressBar(getContext());
        int padding = XPopupUtils.dp2px(getContext(), 16);
        progressBar.setPadding(padding, padding, padding, padding);
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xCC333333);
        box.setCornerRadius(padding / 2f);
        progressBar.setBackground(box);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public BasePopupView show() {
        removeCallbacks(dismissTask);
        return super.show();
    }

    public void smartDismiss() {
        removeCallbacks(dismissTask);
        dismiss();
    }

    public void delayDismiss(long delay) {
        removeCallbacks(dismissTask);
        postDelayed(dismissTask, delay);
    }
}
