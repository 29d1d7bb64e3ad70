/*
 * Collects a verification code and a new password entered twice, and hands requests to other
 * components through the default EventBus. The get-code label posts a MeSendCodeEvent for the
 * stored phone number and starts a 60-second countdown. It responds again only once the label
 * reads GET_CODE. Confirming checks the three inputs and posts a MeUpdatePasswordEvent; cancelling
 * clears the inputs, resets the countdown and posts a hide event. The view starts GONE, and
 * setIsHide toggles it.
 */
package com.kd.education.ui.view.me;

import android.content.Context;
import android.os.CountDownTimer;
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

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.kd.education.R;
import com.kd.education.bean.login.LoginData;
import com.kd.education.model.events.MeFragmentHidePwEvent;
import com.kd.education.model.events.MeSendCodeEvent;
import com.kd.education.model.events.MeUpdatePasswordEvent;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/*
 * 修改密码，忘记密码视图
 */

public class MyForgetPasswordView extends LinearLayout {

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_new_pw)
    TextView tvNewPw;
    @BindView(R.id.et_new_pw)
    EditText etNewPw;
    @BindView(R.id.tv_confirm_pw)
    TextView tvConfirmPw;
    @BindView(R.id.et_confirm_pw)
    EditText etConfirmPw;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    private Unbinder unbinder;

    public MyForgetPasswordView(Context context) {
        super(context);
        init();
    }

    public MyForgetPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyForgetPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_me_forget_password, this);
        unbinder = ButterKnife.bind(this);

        // Each label starts with an asterisk, which setTextColor paints red.
        setTextColor( "*新密码",tvNewPw);
        setTextColor( "*验证码",tvCode);
        setTextColor( "*确认密码",tvConfirmPw);
        setVisibility(View.GONE);
    }

    public void viewUnbind() {
        // The countdown writes to tvGetCode, so it stops before the binding is released.
        stopCountDown();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.iv_cancel, R.id.iv_sure,R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                clearEdit();

                stopCountDown();

                EventBus.getDefault().post(new MeFragmentHidePwEvent());
                break;
            case R.id.iv_sure:
                 // All three fields must be non-empty and the two passwords must match exactly.
                 // Otherwise a toast says which check failed and nothing is posted.
                 if (etCode.getText().toString().length()>0&& etNewPw.getText().toString().length()>0&& etConfirmPw.getText().toString().length()>0) {
                    if (etNewPw.getText().toString().equals(etConfirmPw.getText().toString())) {
                        MeUpdatePasswordEvent meUpdatePasswordEvent = new MeUpdatePasswordEvent();
                        // newCode and pass both carry the new password, taken from the first and
                        // second fields; type is fixed at 0.
                        meUpdatePasswordEvent.setNewCode(etNewPw.getText().toString());
                        meUpdatePasswordEvent.setPass(etConfirmPw.getText().toString());
                        meUpdatePasswordEvent.setCode(etCode.getText().toString());
                        meUpdatePasswordEvent.setMobile(getPhone());
                        meUpdatePasswordEvent.setType(0);
                        EventBus.getDefault().post(meUpdatePasswordEvent);
                    } else {
                        Toast.makeText(getContext(), "新密码两次输入不一致", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getContext(), "必填项未输入", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_get_code:
                // The label reads GET_CODE only while no countdown is showing seconds, so taps
                // during the countdown are ignored. With no stored phone, nothing is sent.
                if (getPhone()!=null&&tvGetCode.getText().equals(GET_CODE)) {
                    EventBus.getDefault().post(new MeSendCodeEvent(getPhone()));
                    startCountDown();
                }
                break;
            default:
                break;
        }
    }

    public void setIsHide() {
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    //设置字体颜色
    private void setTextColor(String path,TextView textView){
        SpannableString spannableString = new SpannableString(path);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.red_txt));
        spannableString.setSpan(colorSpan,0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Reads the "user" JSON from SPUtils and parses it into LoginData. It then walks data,
     * userInfo and phone, returning null if any link is null.
     */
    private String getPhone(){
        String user = SPUtils.getInstance().getString("user");
        if (user!=null||!user.equals("")) {
            LoginData loginData = new Gson().fromJson(user, LoginData.class);
            return loginData!=null&&loginData.getData()!=null&&loginData.getData().getUserInfo()!=null?loginData.getData().getUserInfo().getPhone():null;
        }
        return null;
    }

    /**
     * Set only by startCountDown; stopCountDown cancels the timer but keeps the reference.
     */
    protected CountDownTimer countDownTimer;
    /**
     * Text the label shows when a code can be requested; the get-code click compares the label
     * against it.
     */
    private final static String GET_CODE = "获取验证码";
    public void startCountDown() {
        // Cancelling any earlier timer first keeps at most one timer writing to tvGetCode.
        stopCountDown();
        // Runs for 60,000 ms with a tick every 1,000 ms.
        countDownTimer = new CountDownTimer( 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // toSeconds truncates, so 45,800 ms remaining shows "45秒".
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                tvGetCode.setText(seconds + "秒");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText(MyForgetPasswordView.GET_CODE);
            }
        };
        countDownTimer.start();
    }
    public void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Resets the label even when no timer existed, which lets the get-code click respond
        // again.
        tvGetCode.setText(GET_CODE);
    }

    /*
      清空edit内容
     */
    public void clearEdit(){
        etCode.setText("");
        etNewPw.setText("");
        etConfirmPw.setText("");
    }

}
