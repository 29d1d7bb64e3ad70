/*
 * Login screen for the school chosen earlier, which arrives as mDataDTO through the "data" intent
 * extra. init shows the school's backdrop, logo and name. It also fills in the saved number and
 * password if "save_pw" is set, and asks the presenter for a picture code. onVerifyCode decodes
 * the base64 image into ivCode and keeps its key. The login tap checks each field and the
 * agreement box, then sends the key and the school's domain name with the details. onLogin saves
 * the details if enabled, closes this screen and opens the main screen.
 */
package com.kd.education.ui.activity.school;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.education.R;
import com.kd.education.arouter.ArouterUtils;
import com.kd.education.base.BaseActivity;
import com.kd.education.bean.login.LoginData;
import com.kd.education.bean.login.SchoolListData;
import com.kd.education.bean.login.VerifyCodeData;
import com.kd.education.contract.login.Contract;
import com.kd.education.presenter.login.LoginPresenter;
import com.kd.education.utils.ImageService;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<Contract.ILoginView, LoginPresenter> implements Contract.ILoginView {

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_pw)
    EditText edPw;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.cb_xie_yi)
    CheckBox cbXieYi;
    @BindView(R.id.tv_fu_wu_xie_yi)
    TextView tvFuWuXieYi;
    @BindView(R.id.tv_yin_si_xie_yi)
    TextView tvYinSiXieYi;
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.ck_pw)
    CheckBox ckPw;
    @BindView(R.id.tv_forget_pw)
    TextView tvForgetPw;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Follows cbXieYi through its listener; it starts false, so the agreement must be ticked every
     * time the screen opens.
     */
    boolean isCheckedXieYi = false;
    SchoolListData.DataDTO mDataDTO;

    /**
     * Null until the first onVerifyCode; login is refused while it is null.
     */
    VerifyCodeData mVerifyCodeData;
    @BindView(R.id.tv_select_school)
    TextView tvSelectSchool;

    @Override
    protected void init(Bundle savedInstanceState) {
        ImageService.loadImage(this, mDataDTO.getBackdrop(),
                ImageService.getBannerOptions().placeholder(R.drawable.bg_school).error(R.drawable.bg_school), ivBg);
        ImageService.loadImage(this, mDataDTO.getLogo(),
                ImageService.getBannerOptions().placeholder(R.drawable.bg_school).error(R.drawable.logo), ivLogo);
        tvSchoolName.setText(mDataDTO.getSchoolName());

        // "save_pw", "course" and "pw" are the preference keys shared with onLogin and the
        // checkbox listener.
        boolean ck = SPUtils.getInstance().getBoolean("save_pw", false);
        if (ck) {
            String name = SPUtils.getInstance().getString("course");
            String pw = SPUtils.getInstance().getString("pw");
            edName.setText(name);
            edPw.setText(pw);
        }
        // Set before the listener is attached below, so restoring the saved state writes nothing
        // back.
        ckPw.setChecked(ck);
        mPresenter.verifyCode();
        ckPw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put("save_pw", isChecked);
            // Unticking deletes the stored details at once; ticking stores nothing until the next
            // successful login.
            if (!isChecked) {
                SPUtils.getInstance().remove("course");
                SPUtils.getInstance().remove("pw");
            }
        });
        cbXieYi.setOnCheckedChangeListener((buttonView, isChecked) -> isCheckedXieYi = isChecked);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onLogin(LoginData loginData) {
        // The saved values are trimmed.
        if (SPUtils.getInstance().getBoolean("save_pw", false)) {
            SPUtils.getInstance().put("course", edName.getText().toString().trim());
            SPUtils.getInstance().put("pw", edPw.getText().toString().trim());
        }
        // This screen closes before the main screen opens, so back navigation does not return to
        // login.
        finish();
        ArouterUtils.toMainActivity(loginData);
    }

    @Override
    public void onVerifyCode(VerifyCodeData verifyCodeData) {
        // A new picture makes the typed code stale, so the field is cleared.
        etCode.setText("");
        mVerifyCodeData = verifyCodeData;
        // stringToBitmap gives null for bad data, which leaves ivCode with no image.
        ivCode.setImageBitmap(stringToBitmap(verifyCodeData.getData().getImage()));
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
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    /**
     *  base64 转 Bitmap
     */
    public static Bitmap stringToBitmap(String string) {
        // Returns null when decoding throws, for example on invalid base64, and also when
        // BitmapFactory cannot read the bytes as an image.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;

    }

    @OnClick({ R.id.tv_fu_wu_xie_yi, R.id.tv_yin_si_xie_yi, R.id.iv_login, R.id.tv_forget_pw,R.id.iv_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fu_wu_xie_yi:
                // Opens the user agreement in the in-app web view.
                ArouterUtils.toWebViewActivity("https://www.school-portal.example/user", "用户协议");
                break;

            case R.id.tv_yin_si_xie_yi:
                ArouterUtils.toWebViewActivity("https://www.school-portal.example/privacy", "隐私政策");
                break;

            case R.id.iv_login:
                // Checked in this order: number, password, code, agreement box, code key. The
                // first failure shows a toast and stops.
                String name = edName.getText().toString();
                String pw = edPw.getText().toString();
                String code = etCode.getText().toString();
                if (name.isEmpty()) {
                    ToastUtils.showShort("请输入学号");
                    return;
                }
                if (pw.isEmpty()) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                if (code.isEmpty()) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (!isCheckedXieYi) {
                    ToastUtils.showShort("登录即同意相关协议");
                    return;
                }
                // No picture key until the verify code has come.
                if (mVerifyCodeData == null) {
                    ToastUtils.showShort("请刷新验证码");
                    return;
                }
                // The domain name comes from the school entry, so this screen always logs in
                // against the school it was opened for.
                String domainName = mDataDTO.getDomainName();
                // Appending "" turns the key into a String whatever its type.
                String key = mVerifyCodeData.getData().getKey() + "";
                // The password is shown as *** in this log line.
                LogUtils.e("-----" + name + "---" + "***" + "----" + code + "---" + domainName + "--" + key + "->>");
                mPresenter.Login(name, pw, key, domainName, code);
                break;

            case R.id.tv_forget_pw:
                // Passes the same school entry, which the reset screen reads from its "data"
                // extra.
                ArouterUtils.toForgetPasswordActivity(mDataDTO);
                break;

            case R.id.iv_code:
                // Tapping the picture fetches a new one, and onVerifyCode then replaces the key.
                mPresenter.verifyCode();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_select_school)
    public void onClick() {
        try {
            ArouterUtils.toChooseSchoolActivity();
            this.finish();
        }catch (Exception e){
        }
    }
}
