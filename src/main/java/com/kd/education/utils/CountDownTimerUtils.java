package com.kd.education.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

/**
 * Get-code countdown: the TextView shows "N秒" and cannot be tapped until the time is up.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        // Disabled at once, so a second tap cannot start a second countdown.
        mTextView.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setText(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + "秒");
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setEnabled(true);
    }
}
