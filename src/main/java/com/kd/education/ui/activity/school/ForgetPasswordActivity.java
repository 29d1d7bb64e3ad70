/*
 * Password reset screen for the school chosen earlier. The school entry arrives through the "data"
 * intent extra, and init uses it to show the school's backdrop, name and logo. The code button
 * asks the presenter to text a code to the phone number and starts a 60-second countdown on the
 * button. The confirm button checks each field and then asks the presenter to change the password.
 * onChangePassword closes the screen once that succeeds.
 */
package com.kd.education.ui.activity.school;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.education.R;
import com.kd.education.base.BaseActivity;
import com.kd.education.bean.login.SchoolListData;
import com.kd.education.contract.forgetpwd.Contract;
import com.kd.education.presenter.login.ForgetPwdPresenter;
import com.kd.education.utils.CountDownTimerUtils;
import com.kd.education.utils.ImageService;

/**
 * 忘记密码页面
 */
public class ForgetPasswordActivity extends BaseActivity<Contract.IForgetPwdView,ForgetPwdPresenter> implements Contract.IForgetPwdView {

    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ed_pw)
    EditText edPw;
    @BindView(R.id.ed_pw_two)
    EditText edPwTwo;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;

    /**
     * Must be set from the "data" extra before init runs, because init reads it with no null
     * check.
     */
    SchoolListData.DataDTO mDataDTO;

    @Override
    protected void init(Bundle savedInstanceState) {
        ImageService.loadImage(this, mDataDTO.getBackdrop(),
                ImageService.getBannerOptions().placeholder(R.drawable.bg_school).error(R.drawable.bg_school), ivBg);
        tvSchoolName.setText(mDataDTO.getSchoolName());
        // If the logo fails to load, the school logo drawable is shown; the backdrop image is used
        // as the placeholder while it loads.
        ImageService.loadImage(this, mDataDTO.getLogo(),
                ImageService.getBannerOptions().placeholder(R.drawable.bg_school).error(R.drawable.logo), ivLogo);
    }

    @OnClick({R.id.iv_confirm, R.id.tv_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_confirm:
                // Fields are checked in this order: student number, phone, code, both passwords,
                // then whether the passwords match. The first failure shows a toast and stops.
                String number = edNum.getText().toString();
                if (number.isEmpty()) {
                    ToastUtils.showShort("请输入学号");
                    return;
                }
                String phone = etPhone.getText().toString();
                if (phone.isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                String code = edCode.getText().toString();
                if (code.isEmpty()) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                String pw = edPw.getText().toString();
                String pw_two = edPwTwo.getText().toString();
                // The raw text is used without trimming, so a password of spaces counts as
                // entered.
                if (pw.isEmpty() || pw_two.isEmpty()) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                // Exact, case-sensitive comparison, so "abc" and "abc " count as different.
                if (!pw.equals(pw_two)) {
                    ToastUtils.showShort("两次输入的密码不一样");
                    return;
                }
                // Both password entries are sent even though they are equal by now.
                mPresenter.loadChangePassword(code, pw, pw_two, phone, number);
                break;
            case R.id.tv_code:
                // Only the phone number is required here; the student number may be empty. Both
                // values are trimmed before they are sent.
                if (etPhone.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                mPresenter.loadCodeSms(etPhone.getText().toString().trim(), edNum.getText().toString().trim());
                // 60000 ms in total with a tick every 1000 ms, so the countdown runs 60 ticks. It
                // starts straight after the request, whatever the outcome.
                new CountDownTimerUtils(tvCode, 60000, 1000).start();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCodeSms() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onLoadSuccess() {

    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    public void onChangePassword() {
        // Closing the screen returns to whatever screen opened it.
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_password;
    }
}
