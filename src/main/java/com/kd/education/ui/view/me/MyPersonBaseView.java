/*
 * Shows the logged-in student's avatar, name, account and sex icon from the "user" JSON stored in
 * SPUtils. Tapping iv_log_out logs the student out. init fills the views once through refreshUI,
 * which callers can run again after the stored user changes.
 */
package com.kd.education.ui.view.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.kd.education.R;
import com.kd.education.arouter.ArouterUtils;
import com.kd.education.bean.login.LoginData;
import com.kd.education.utils.ActivityStack;
import com.kd.education.utils.ImageService;

/**
 * 个人资料界面个人基本信息view
 */

public class MyPersonBaseView extends LinearLayout {

    @BindView(R.id.image_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_student_account)
    TextView tvStudentAccount;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    private Unbinder unbinder;

    public MyPersonBaseView(Context context) {
        super(context);
        init();
    }

    public MyPersonBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyPersonBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_person_base, this);
        unbinder = ButterKnife.bind(this);
        refreshUI();
    }

    /**
     * Parses the stored JSON into LoginData and fills the views only when data and userInfo are
     * both present; otherwise the views keep their previous content.
     */
    public void refreshUI(){
        String loginjson = SPUtils.getInstance().getString("user");

        if (loginjson != null || loginjson.equals("")) {
            LoginData loginData = new Gson().fromJson(loginjson, LoginData.class);
            if (loginData != null && loginData.getData() != null && loginData.getData().getUserInfo() != null) {
                ImageService.loadImage(getContext(), loginData.getData().getUserInfo().getUrl(), ImageService.getBannerOptions(), ivAvatar);
                tvName.setText(loginData.getData().getUserInfo().getStudentname()); //姓名 *
                tvStudentAccount.setText(loginData.getData().getUserInfo().getStudentaccount());//学生账号 *
                // A sex value of 1 picks ic_sex; any other value, including 0, picks ic_sex_women.
                if (loginData.getData().getUserInfo().getSex() == 1) {
                    ivSex.setImageResource(R.drawable.ic_sex);
                } else {
                    ivSex.setImageResource(R.drawable.ic_sex_women);
                }
            }
        }

    }
    /**
     * Removes six stored keys, including the token and the user JSON. It then opens the
     * school-choice screen through ArouterUtils and clears the activity stack.
     */
    @OnClick(R.id.iv_log_out)
    public void onClick(View view) {
        SPUtils.getInstance().remove("save_pw");
        SPUtils.getInstance().remove("token");
        SPUtils.getInstance().remove("user");
        SPUtils.getInstance().remove("pw");
        SPUtils.getInstance().remove("course");
        SPUtils.getInstance().remove("domainName");
        ArouterUtils.toChooseSchoolActivity();
        ActivityStack.getScreenManager().clearAllActivity();
    }

    /**
     * Releases the bound views; a refreshUI after this would write to null fields.
     */
    public void viewUnbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
