package com.kd.education.ui.view.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kd.education.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Bottom bar of the recorded-lesson player: play/pause, position, progress, duration and the
 * playback speed. Tapping the speed steps through SPEEDS and reports the new speed by InCallBack.
 */
public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f, 0.75f};

    private ControlWrapper mControlWrapper;
    private final LinearLayout llBottom;
    private final ImageView ivPlay;
    private final TextView tvCurrTime;
    private final SeekBar sbProgress;
    private final TextView tvTotalTime;
    private final TextView tvSpeed;
    private final ProgressBar pbBottomProgress;

    private boolean mIsDragging;
    private boolean mIsShowBottomProgress = true;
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
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.view_kd_vod_control, this, true);
        llBottom = findViewById(R.id.ll_vod_bottom);
        ivPlay = findViewById(R.id.iv_vod_play);
        tvCurrTime = findViewById(R.id.tv_vod_curr_time);
        sbProgress = findViewById(R.id.sb_vod_progress);
        tvTotalTime = findViewById(R.id.tv_vod_total_time);
        tvSpeed = findViewById(R.id.tv_vod_speed);
        pbBottomProgress = findViewById(R.id.pb_vod_bottom_progress);
        ivPlay.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
        sbProgress.setOnSeekBarChangeListener(this);
    }

    /**
     * Whether the thin progress line shows at the bottom while the controls are hidden.
     */
    public void showBottomProgress(boolean isShow) {
        mIsShowBottomProgress = isShow;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        llBottom.setVisibility(isVisible ? VISIBLE : GONE);
        if (isVisible && anim != null) {
            llBottom.startAnimation(anim);
        }
        pbBottomProgress.setVisibility(!isVisible && mIsShowBottomProgress ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYING:
                ivPlay.setSelected(true);
                setVisibility(VISIBLE);
                onVisibilityChanged(mControlWrapper.isShowing(), null);
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                ivPlay.setSelected(false);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                ivPlay.setSelected(mControlWrapper.isPlaying());
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                sbProgress.setProgress(0);
                pbBottomProgress.setProgress(0);
                setVisibility(GONE);
                break;
            default:
                // preparing, prepared, error, start aborted
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        if (duration > 0) {
            int progress = (int) (position * 1.0 / duration * sbProgress.getMax());
            sbProgress.setProgress(progress);
            pbBottomProgress.setProgress(progress);
            int secondary = mControlWrapper.getBufferedPercentage() * sbProgress.getMax() / 100;
            sbProgress.setSecondaryProgress(secondary);
            pbBottomProgress.setSecondaryProgress(secondary);
        }
        tvTotalTime.setText(PlayerUtils.stringForTime(duration));
        tvCurrTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_vod_play:
                mControlWrapper.togglePlay();
                break;
            case R.id.tv_vod_speed:
                mSpeedIndex = (mSpeedIndex + 1) % SPEEDS.length;
                tvSpeed.setText(SPEEDS[mSpeedIndex] + "X");
                if (inCallBack != null) {
                    inCallBack.onSpeed(SPEEDS[mSpeedIndex]);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long newPosition = mControlWrapper.getDuration() * seekBar.getProgress() / seekBar.getMax();
        mControlWrapper.seekTo(newPosition);
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            long newPosition = mControlWrapper.getDuration() * progress / seekBar.getMax();
            tvCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }
}
