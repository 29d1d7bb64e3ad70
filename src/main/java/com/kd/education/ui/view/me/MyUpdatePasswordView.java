/*
 * Password-change form with old, new and confirm inputs; each label gets a red leading asterisk.
 * Confirm requires all three inputs to be filled and new to match confirm, then posts a
 * MeUpdatePasswordEvent over EventBus without calling any service itself. Cancel only empties the
 * inputs, and the forgot-password link posts MeFragmentHidePwEvent. Unlike the edit panel, clicks
 * are handled whatever the visibility.
 */
package com.kd.education.ui.view.me;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kd.education.R;
import com.kd.education.model.events.MeFragmentHidePwEvent;
import com.kd.education.model.events.MeUpdatePasswordEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码视图
 */
public class MyUpdatePasswordView extends LinearLayout {

    private Unbinder unbinder;

    @BindView(R.id.tv_new_pw)
    TextView tvNewPw;
    @BindView(R.id.et_new_pw)
    EditText etNewPw;
    @BindView(R.id.tv_old_pw)
    TextView tvOldPw;
    @BindView(R.id.et_old_pw)
    EditText etOldPw;
    @BindView(R.id.tv_confirm_pw)
    TextView tvConfirmPw;
    @BindView(R.id.et_confirm_pw)
    EditText etConfirmPw;

    public MyUpdatePasswordView(Context context) {
        super(context);
        init();
    }


    public MyUpdatePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyUpdatePasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Labels are styled after binding because setTextColor writes into the bound TextViews.
     */
    private void init() {
        inflate(getContext(), R.layout.view_update_password, this);
        unbinder = ButterKnife.bind(this);
        setTextColor("*新密码", tvNewPw);
        setTextColor("*原密码", tvOldPw);
        setTextColor("*确认密码", tvConfirmPw);
    }


    public void viewUnbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.iv_cancel, R.id.iv_sure, R.id.tv_forget_pw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                clearEdit();
                break;
            case R.id.iv_sure:
                // An empty input stops here with a toast; spaces count as input, so " " passes.
                if (etOldPw.getText().toString().length() <= 0 || etNewPw.getText().toString().length() <= 0 || etConfirmPw.getText().toString().length() <= 0) {
                    Toast.makeText(getContext(), "必填项未输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A mismatch only shows a toast and leaves the inputs as typed, so the user can
                // correct them.
                if (!etNewPw.getText().toString().equals(etConfirmPw.getText().toString())) {
                    Toast.makeText(getContext(), "新密码两次输入不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // The new password goes out twice (as new code and as pass), the old one as
                    // password, with type 1.
                    MeUpdatePasswordEvent event = new MeUpdatePasswordEvent();
                    event.setNewCode(etNewPw.getText().toString());
                    event.setPass(etConfirmPw.getText().toString());
                    event.setPassword(etOldPw.getText().toString());
                    event.setType(1);
                    EventBus.getDefault().post(event);
                }
                break;
            case R.id.tv_forget_pw:
                EventBus.getDefault().post(new MeFragmentHidePwEvent());
                break;
        }
    }


    public void setIsHide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }


    /**
     * Colours only the first character red: span [0,1) with EXCLUSIVE_EXCLUSIVE, so text inserted
     * at either edge does not take the colour. An empty string would fail, because the span end
     * exceeds its length.
     */
    private void setTextColor(String str, TextView textView) {
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red_txt));
        spannableString.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }


    /**
     * Empties all three inputs; a successful confirm does not clear them, only this method does.
     */
    public void clearEdit() {
        etOldPw.setText("");
        etNewPw.setText("");
        etConfirmPw.setText("");
    }
}
