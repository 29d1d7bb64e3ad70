/*
 * Shows a panel, hidden at first, where the signed-in user changes sex and phone and picks a new
 * avatar. The fields are filled from the login JSON stored under key "user" in SPUtils. onClick
 * handles every bound tap, but only while the panel is visible. It saves nothing itself; it
 * reports by posting EventBus events: an image-pick request, a cancel, or a confirm carrying sex,
 * url and phone. When an image intent reaches handleImageOnKitKat, the picture is shown and an
 * upload event is posted, and setUrl replaces the address that confirm sends.
 */
package com.kd.education.ui.view.me;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.kd.education.R;
import com.kd.education.bean.homework.TopicShowBean;
import com.kd.education.bean.login.LoginData;
import com.kd.education.model.events.MeFragmentGetImagePathEvent;
import com.kd.education.model.events.MeFragmentUpdateInfoEvent;
import com.kd.education.model.events.MeFragmentUploadImageEvent;
import com.kd.education.utils.ImagePathUtils;
import com.kd.education.utils.ImageService;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息编辑框
 */
public class MyPersonDetailEditView extends LinearLayout {
    /**
     * Holds the ButterKnife binding made in init; it is kept after unbinding, so a second
     * viewUnbind call throws IllegalStateException from the binding.
     */
    private Unbinder unbinder;
    @BindView(R.id.iv_avatar_edit)
    ImageView ivAvatar;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex_edit)
    TextView tvSex;
    @BindView(R.id.et_phone_number)
    EditText editPhone;
    @BindView(R.id.tv_class)
    TextView tvClass;

    /**
     * Avatar address sent with confirm; refreshUI sets it from the stored profile and setUrl
     * replaces it.
     */
    String url;
    /**
     * Sex code sent with confirm: 0 until refreshUI copies the stored value, then 1 or 2 once the
     * picker is used.
     */
    int sex = 0;
    /**
     * Last resolved picture path, replaced by every handleImageOnKitKat call.
     */
    String imagePath = null;


    /**
     * Options shown by the sex picker, filled by setSexData before the first refresh.
     */
    private List<TopicShowBean> sexBeans = new ArrayList<>();

    public MyPersonDetailEditView(Context context) {
        super(context);
        init();
    }


    public MyPersonDetailEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyPersonDetailEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating and binding must come before refreshUI, which writes into the bound views.
     * Starting GONE means onClick ignores taps until setIsHide shows the panel.
     */
    private void init() {
        inflate(getContext(), R.layout.view_my_person_detail_edit, this);
        unbinder = ButterKnife.bind(this);
        setVisibility(GONE);
        setSexData();
        refreshUI();
    }

    /**
     * Copies avatar, name, sex, phone and grade from the cached login JSON into the views, and
     * also resets url and sex, so a confirm sends the stored values until the user changes them.
     * Returns early and leaves the views as they were when nothing is stored or any level of the
     * parsed object is null; tvType is never written here.
     */
    public void refreshUI() {

        // 获取个人信息
        String s = SPUtils.getInstance().getString("user");
        if (s == null || s.equals("")) return;
        LoginData data = new Gson().fromJson(s, LoginData.class);
        if (data == null || data.getData() == null || data.getData().getUserInfo() == null) return;
        this.url = data.getData().getUserInfo().getUrl();
        ImageService.loadImage(getContext(), data.getData().getUserInfo().getUrl(), ImageService.getBannerOptions(), ivAvatar);
        tvName.setText(data.getData().getUserInfo().getStudentname());
        sex = data.getData().getUserInfo().getSex();
        tvSex.setText(data.getData().getUserInfo().getSexStr(data.getData().getUserInfo().getSex()));
        editPhone.setText(data.getData().getUserInfo().getPhone());
        tvClass.setText(data.getData().getUserInfo().getGradeName());
    }


    public void viewUnbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.iv_edit_cancel, R.id.tv_sex_edit, R.id.iv_sure, R.id.iv_avatar_edit})
    public void onClick(View view) {
        // Taps are ignored unless the panel is visible, so a hidden panel posts no events.
        if (getVisibility() != VISIBLE) return;
        switch (view.getId()) {
            case R.id.iv_avatar_edit:
                EventBus.getDefault().post(new MeFragmentGetImagePathEvent());
                break;
            case R.id.iv_edit_cancel:
                // Cancel posts the update event with flag false and no data.
                EventBus.getDefault().post(new MeFragmentUpdateInfoEvent(false, null));
                break;
            case R.id.tv_sex_edit:

                // The picker only changes the local sex code and label; nothing is posted until
                // confirm.
                new XPopup.Builder(getContext())
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .asCustom(new SexPop(getContext(), sexBeans, new SexPop.InCallBack() {
                            @Override
                            public void onItemClick(TopicShowBean topicShowBean) {
                                sex = topicShowBean.getType();
                                tvSex.setText(topicShowBean.getDisplayName());
                            }
                        }))
                        .show();
                break;
            case R.id.iv_sure:
                // The phone must be at least 11 characters: a 10-character entry shows the toast
                // and posts nothing, while 11 or more goes on.
                if (editPhone.getText().toString().length() < 11) {
                    Toast.makeText(getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                MeFragmentUpdateInfoEvent.UploadData uploadData = new MeFragmentUpdateInfoEvent.UploadData();
                uploadData.setSex(sex);
                uploadData.setUrl(url);
                uploadData.setPhone(editPhone.getText().toString());
                // Confirm posts flag true with the current sex, url and phone, where cancel posts
                // false and null.
                MeFragmentUpdateInfoEvent event = new MeFragmentUpdateInfoEvent(true, uploadData);
                EventBus.getDefault().post(event);
                break;
        }
    }

    /**
     * Codes 1 and 2 are the values onItemClick stores into sex. Clearing first keeps the list
     * at two entries if this runs again.
     */
    private void setSexData() {
        sexBeans.clear();
        TopicShowBean topicShowBean = new TopicShowBean();
        topicShowBean.setType(1);
        topicShowBean.setDisplayName("男");
        sexBeans.add(topicShowBean);

        TopicShowBean topicShowBean2 = new TopicShowBean();
        topicShowBean2.setType(2);
        topicShowBean2.setDisplayName("女");
        sexBeans.add(topicShowBean2);

    }

    /**
     * Anything other than VISIBLE, including INVISIBLE, becomes VISIBLE.
     */
    public void setIsHide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * The next confirm sends this address until refreshUI overwrites it from stored data.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Turns a picked image URI into a file path by kind: media or downloads document, plain
     * content URI, or file URI. Any other URI leaves imagePath null, and then nothing is displayed
     * or posted.
     */
    public void handleImageOnKitKat(Intent data) {
        imagePath = ImagePathUtils.getImagePath(getContext(), data.getData());
        if (imagePath == null) {
            return;
        }
        displayImage(imagePath); // 根据图片路径显示图片
        // Only the local path is posted here; url is unchanged, so confirm still sends the earlier
        // address unless setUrl is called.
        EventBus.getDefault().post(new MeFragmentUploadImageEvent(imagePath));
    }

    /**
     * Loads a local path into the avatar view with the same options used for stored remote
     * addresses.
     */
    private void displayImage(String imagePath) {
        ImageService.loadImage(getContext(), imagePath, ImageService.getBannerOptions(), ivAvatar);
    }

}
