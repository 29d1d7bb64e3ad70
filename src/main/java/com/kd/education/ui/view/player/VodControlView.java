/*
 * Extends the library's bottom bar with a speed label appended to its bottom_container. Each tap
 * moves mSpeedIndex one step round SPEEDS, writes the new value as "<speed>X" and passes the float
 * to the InCallBack. The callback has to be set before the first tap.
 */
package com.kd.education.ui.view.player;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import xyz.doikki.videocontroller.R;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The player library's bottom bar with a playback speed added at its end. Tapping the speed
 * steps through SPEEDS and reports the new speed by InCallBack.
 */
public class VodControlView extends xyz.doikki.videocontroller.component.VodControlView {

    /**
     * The tap order from the start is 1.0, 1.25, 1.5, 2.0, 0.75, and then 1.0 again.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f, 0.75f};

    /**
     * Starts at 0, which matches the "1.0X" the label is created with.
     */
    private int mSpeedIndex;
    private InCallBack inCallBack;

    public interface InCallBack {
        void onSpeed(float speed);
    }

    public void setInCallBack(InCallBack inCallBack) {
        this.inCallBack = inCallBack;
    }

    public VodControlView(Context context) {
        super(context);
        TextView tvSpeed = new TextView(context);
        tvSpeed.setText("1.0X");
        tvSpeed.setTextColor(Color.WHITE);
        // The size comes from the library's time-text dimension, so the label matches the bar's
        // time labels.
        tvSpeed.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dkplayer_controller_time_text_size));
        tvSpeed.setGravity(Gravity.CENTER);
        int padding = PlayerUtils.dp2px(context, 12);
        tvSpeed.setPadding(padding, 0, padding, 0);
        tvSpeed.setOnClickListener(v -> {
            // The modulo wraps the index: from index 4 (0.75), (4 + 1) % 5 gives 0 (1.0).
            mSpeedIndex = (mSpeedIndex + 1) % SPEEDS.length;
            // Float concatenation gives labels such as "1.25X" and "2.0X".
            tvSpeed.setText(SPEEDS[mSpeedIndex] + "X");
            // There is no null check, so a tap before setInCallBack throws.
            inCallBack.onSpeed(SPEEDS[mSpeedIndex]);
        });
        // The label is added after the bar's existing children, so it sits at the end of the bar.
        LinearLayout bottom = findViewById(R.id.bottom_container);
        bottom.addView(tvSpeed, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
