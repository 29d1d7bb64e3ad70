package com.kd.education.ui.view.player;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;

import com.kd.education.R;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * The library's standard controller plus a VolumeView: a strip on the right edge, between the top
 * and bottom bars, that changes the volume when dragged vertically. It shows and hides with the
 * other controls. Components are added below it, so it must not cover their bars.
 */
public class KdVideoVideoController extends StandardVideoController {

    private final VolumeView mVolumeView;

    public KdVideoVideoController(Context context) {
        super(context);
        mVolumeView = new VolumeView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END);
        params.topMargin = params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dkplayer_controller_height);
        addView(mVolumeView, params);
        mVolumeView.setVisibility(GONE);
        // Dragging restarts the hide timer, so the controls stay up while the volume changes.
        mVolumeView.setInCallBack(percent -> startFadeOut());
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        super.onVisibilityChanged(isVisible, anim);
        mVolumeView.setVisibility(isVisible && !isLocked() ? VISIBLE : GONE);
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        super.onLockStateChanged(isLocked);
        mVolumeView.setVisibility(isLocked ? GONE : VISIBLE);
    }
}
