/*
 * Shows the music-stream volume as an icon, a progress bar and a percent label, and lets a
 * vertical drag on the view change that volume. Touches reach the GestureDetector through onTouch.
 * onDown snapshots the system volume into mStreamVolume. Each onScroll then passes the total
 * vertical travel since the press to slideToChangeVolume. That method adds a scaled change to the
 * snapshot, clamps it, writes it to AudioManager, refreshes the widgets and notifies the optional
 * callback. Every scroll step is measured from the same press point and snapshot, so repeated
 * scroll events replace the change rather than add to it.
 */
package com.kd.education.ui.view.player;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kd.education.R;

public class VolumeView extends FrameLayout implements GestureDetector.OnGestureListener, View.OnTouchListener {
    private GestureDetector mGestureDetector;
    private AudioManager mAudioManager;
    /**
     * 一次滑动，手机当前音量
     */
    private int mStreamVolume;
    private ImageView mIcon;
    private ProgressBar mProgressPercent;
    private TextView mTextPercent;
    /**
     * Optional listener; when set, it receives the same 0 to 100 percentage shown in the label
     * after each drag step.
     */
    private InCallBack inCallBack;

    public void setInCallBack(InCallBack inCallBack) {
        this.inCallBack = inCallBack;
    }

    interface InCallBack {
        /**
         * @param percent 0~100
         */
        void onPercent(int percent);
    }

    public VolumeView(Context context) {
        super(context);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        /*手势识别*/
        mGestureDetector = new GestureDetector(getContext(), this);
        /*获取当前手机音量*/
        mStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        setOnTouchListener(this);
        View inflate = inflate(getContext(), R.layout.view_kd_player_layout_volume_view, this);
        mIcon = inflate.findViewById(R.id.iv_icon);
        mProgressPercent = inflate.findViewById(R.id.pro_percent);
        mTextPercent = inflate.findViewById(R.id.tv_percent);
        // The initial display is computed once here; for example, volume 5 of max 15 gives
        // (int)(0.333*100) = 33%.
        int percent = (int) (((float) mStreamVolume / (float) streamMaxVolume) * 100);
        mTextPercent.setText(percent + "%");
        mProgressPercent.setProgress(percent);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return mGestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        /*每次滑动开始时记录当前音量*/
        mStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Returning true from onDown makes the detector report the press as handled, and onTouch
        // passes that result back; without it the following moves would not be delivered here.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        /*手指按下的y坐标 - 手指滑动的y坐标*/
        float distance = e1.getY() - e2.getY();
        slideToChangeVolume(distance);
        return true;
    }

    /**
     * @param distance 手指按下的y坐标 - 手指滑动的y坐标
     */
    protected void slideToChangeVolume(float distance) {
        int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        /*变化的音量占最大音量的百分比*/
        float percent = (2 * distance / getMeasuredHeight());
        /*原先音量 + 变化的音量*/
        float current = mStreamVolume + (percent * streamMaxVolume);
        if (current > streamMaxVolume) {
            current = streamMaxVolume;
        }
        if (current < 0) {
            current = 0;
        }
        // Continuing that example, the label shows (int)(12.5/15*100) = 83%, while the volume set
        // below is truncated to 12.
        int moreThanPercent = (int) ((current / (float) streamMaxVolume) * 100);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) current, 0);
        // Any volume that rounds down to 0% shows the muted icon, for example 0.1 of max 15.
        if (moreThanPercent <= 0) {
            mIcon.setImageResource(R.drawable.dkplayer_ic_action_volume_off);
        } else {
            mIcon.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
        }
        mTextPercent.setText(moreThanPercent + "%");
        mProgressPercent.setProgress(moreThanPercent);
        if (inCallBack != null) {
            inCallBack.onPercent(moreThanPercent);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }
}
