package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the XPopup library's BasePopupView: only the members this app calls.
 * A popup is a full-screen overlay added on top of the activity's content view
 * (android.R.id.content) with a dimmed background; its layout sits at the gravity its subclass
 * gives, or directly below the anchor when XPopup.Builder.atView was used. A tap outside that
 * layout closes the popup. Main thread only.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int DIM = 0x7F000000;

    private final int gravity;
    private View anchor;
    private View implView;
    private boolean created;

    protected BasePopupView(Context context, int gravity) {
        super(context);
        this.gravity = gravity;
        setBackgroundColor(DIM);
        // A tap outside the popup's layout closes it; the screen below gets no touches.
        setOnClickListener(v -> dismiss());
    }

    /** Set by XPopup.Builder.asCustom: the atView anchor, or null. */
    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, on the first show, after getImplLayoutId() was inflated into this view. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                ((LayoutParams) implView.getLayoutParams()).gravity = gravity;
                implView.setClickable(true);
                addView(implView);
            }
            onCreate();
        }
        ViewGroup content = findActivity(getContext()).findViewById(android.R.id.content);
        if (anchor != null && implView != null) {
            // Opens right below the anchor and shades only the part of the screen below it.
            int[] anchorPos = new int[2];
            int[] contentPos = new int[2];
            anchor.getLocationInWindow(anchorPos);
            content.getLocationInWindow(contentPos);
            int top = anchorPos[1] - contentPos[1] + anchor.getHeight();
            // The inset also pads this view by top, which puts the layout right below the anchor.
            setBackground(new InsetDrawable(new ColorDrawable(DIM), 0, top, 0, 0));
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Closes the popup, then runs the task. */
    public void dismissWith(Runnable task) {
        dismiss();
        task.run();
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
