/*
 * Read-only panel showing the signed-in user's avatar, name, sex, phone and grade, taken from the
 * login JSON stored under "user". init inflates the layout, binds the fields, then fills them
 * through refreshUI, which can be called again after the stored profile changes. setIsHide toggles
 * the panel between shown and gone, and viewUnbind releases the bindings.
 */
package com.kd.education.ui.view.me;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.kd.education.R;
import com.kd.education.bean.login.LoginData;
import com.kd.education.utils.ImageService;

/**
 * 个人信息框
 */
public class MyPersonDetailView extends LinearLayout {
    private Unbinder unbinder;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone_number)
    TextView tvPhone;
    @BindView(R.id.tv_class)
    TextView tvClass;

    public MyPersonDetailView(Context context) {
        super(context);
        init();
    }


    public MyPersonDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyPersonDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_my_person_detail, this);
        unbinder = ButterKnife.bind(this);
        refreshUI();
    }

    /**
     * Leaves the views unchanged when nothing is stored or the parsed data lacks a user object;
     * otherwise it overwrites each one. tvType is not written.
     */
    public void refreshUI() {
        // 获取个人信息
        String s = SPUtils.getInstance().getString("user");
        if (s == null || s.equals("")) return;
        LoginData data = new Gson().fromJson(s, LoginData.class);
        if (data == null || data.getData() == null || data.getData().getUserInfo() == null) return;
        ImageService.loadImage(getContext(), data.getData().getUserInfo().getUrl(), ImageService.getBannerOptions(), ivAvatar);
        tvName.setText(data.getData().getUserInfo().getStudentname());
        tvSex.setText(data.getData().getUserInfo().getSexStr(data.getData().getUserInfo().getSex()));
        tvPhone.setText(data.getData().getUserInfo().getPhone());
        tvClass.setText(data.getData().getUserInfo().getGradeName());
    }


    /**
     * unbinder is kept after unbinding, so a second call throws from the binding.
     */
    public void viewUnbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Anything but VISIBLE, including INVISIBLE, turns into VISIBLE.
     */
    public void setIsHide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

}
