/*
 * Profile tab with base and detail views of the user, an edit form toggled by a label button, two
 * password-change paths (old password or SMS code) and links to the user agreement and privacy
 * pages. Child views reach it through EventBus events handled on the main thread, which it turns
 * into presenter calls. Presenter results return through the IMyView callbacks, which hide forms,
 * clear inputs and refresh views. The EventBus registration made in init is undone in onDestroy. A
 * confirmed profile edit is kept so that OnUpdateInfo can write its url, sex and phone into the
 * "user" JSON cached in SPUtils.
 */
package com.kd.education.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.kd.education.R;
import com.kd.education.arouter.ArouterUtils;
import com.kd.education.base.BaseFragment;
import com.kd.education.bean.course.FeedBackUploadData;
import com.kd.education.bean.login.LoginData;
import com.kd.education.contract.my.Contract;
import com.kd.education.model.events.MeFragmentGetImagePathEvent;
import com.kd.education.model.events.MeFragmentHidePwEvent;
import com.kd.education.model.events.MeFragmentUpdateInfoEvent;
import com.kd.education.model.events.MeFragmentUploadImageEvent;
import com.kd.education.model.events.MeSendCodeEvent;
import com.kd.education.model.events.MeUpdatePasswordEvent;
import com.kd.education.presenter.my.MyPresenter;
import com.kd.education.ui.view.me.MyForgetPasswordView;
import com.kd.education.ui.view.me.MyPersonBaseView;
import com.kd.education.ui.view.me.MyPersonDetailEditView;
import com.kd.education.ui.view.me.MyPersonDetailView;
import com.kd.education.ui.view.me.MyUpdatePasswordView;
import com.permissionx.guolindev.PermissionX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment<Contract.IMyView, MyPresenter> implements Contract.IMyView {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_edit_btn)
    TextView tvEditBtn;
    @BindView(R.id.person_base)
    MyPersonBaseView personBaseView;
    @BindView(R.id.person_detail)
    MyPersonDetailView personDetailView;
    @BindView(R.id.person_detail_edit)
    MyPersonDetailEditView personDetailEditView;
    @BindView(R.id.update_password)
    MyUpdatePasswordView updatePasswordView;
    @BindView(R.id.forget_password)
    MyForgetPasswordView forgetPasswordView;
    @BindView(R.id.tv_xie_yi)
    TextView tvXieYi;
    @BindView(R.id.tv_ce)
    TextView tvCe;
    /**
     * Last confirmed update event, null until one arrives. saveUserInfo reads it once the server
     * confirms the update.
     */
    MeFragmentUpdateInfoEvent mUpdateInfoEvent;

    public static MeFragment getInstance() {
        return new MeFragment();
    }

    @Override
    protected void init() {
        // Sets the host activity's window, not just this fragment: the keyboard pans the content
        // and starts hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // EventBus throws if an object registers twice, so the check lets init run again safely.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Underlines the two link labels opened in onClick.
        tvXieYi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCe.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfo(MeFragmentUpdateInfoEvent event) {
        if (event != null) {
            if (event.isSure()) {
                // Stored before the request so the success callback can copy its data into the
                // cache.
                mUpdateInfoEvent = event;
                mPresenter.updateInfo(event);
            } else {
                // A non-confirmed event sends no request; it closes the form and puts the label
                // back.
                tvEditBtn.setText("编辑");
                personDetailView.setIsHide();
                personDetailEditView.setIsHide();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void passwordHide(MeFragmentHidePwEvent event){
        // Hides both password forms together.
        updatePasswordView.setIsHide();
        forgetPasswordView.setIsHide();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the SMS countdown of the forget-password form whenever the fragment leaves the
        // foreground.
        forgetPasswordView.stopCountDown();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my;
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
    public void onCodeSms() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (personBaseView != null)
            personBaseView.viewUnbind();
        if (personDetailView != null)
            personDetailView.viewUnbind();
        if (updatePasswordView != null)
            updatePasswordView.viewUnbind();
        // Pairs with the registration in init, so no events reach a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onUploadData(FeedBackUploadData data) {
        if (data != null) {
            // The uploaded image's URL is handed to the edit form, which is expected to include it
            // in a later update event.
            personDetailEditView.setUrl(data.getData().getUrl());
        }
    }

    @Override
    public void OnUpdateInfo() {
        // The cache is written first, so the stored user already holds the new values before the
        // forms close and the views refresh.
        saveUserInfo();
        tvEditBtn.setText("编辑");
        personDetailView.setIsHide();
        personDetailEditView.setIsHide();
        personDetailView.refreshUI();
        personBaseView.refreshUI();
    }

    @Override
    public void OnUpdatePassWordOriginal() {
        // The old-password path only clears the inputs. The SMS path below also stops the
        // countdown and hides both forms.
        Toast.makeText(getActivity(), "密码修改成功", Toast.LENGTH_SHORT).show();
        forgetPasswordView.clearEdit();
        updatePasswordView.clearEdit();
    }

    @Override
    public void OnUpdatePassWordCode() {
        Toast.makeText(getActivity(), "密码修改成功", Toast.LENGTH_SHORT).show();
        forgetPasswordView.stopCountDown();
        updatePasswordView.setIsHide();
        forgetPasswordView.setIsHide();
        forgetPasswordView.clearEdit();
        updatePasswordView.clearEdit();
    }

    @OnClick({R.id.tv_edit_btn, R.id.tv_xie_yi, R.id.tv_ce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_btn:
                // The label text is the edit state: "编辑" means not editing, and "取消" means the
                // form is open. Both detail views get setIsHide in either case.
                if (tvEditBtn.getText().toString().equals("编辑")) {
                    tvEditBtn.setText("取消");
                } else {
                    tvEditBtn.setText("编辑");
                }
                personDetailView.setIsHide();
                personDetailEditView.setIsHide();
                break;
            case R.id.tv_xie_yi:
                // Opens the web page with the given title through ArouterUtils.
                ArouterUtils.toWebViewActivity("https://www.learning-portal.example/user","用户协议");
                break;
            case R.id.tv_ce:
                ArouterUtils.toWebViewActivity("https://www.learning-portal.example/privacy","隐私政策");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendCode(MeSendCodeEvent event) {
        if (event != null) {
            mPresenter.loadCodeSms(event.getPhone());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePassword(MeUpdatePasswordEvent event) {
        if (event != null) {
            // Type 0 changes the password with mobile and SMS code, and type 1 with the old
            // password. Any other type is ignored.
            switch (event.getType()) {
                case 0:
                    mPresenter.updatePassWordCode(event.getNewCode(), event.getPass(), event.getMobile(), event.getCode());
                    break;
                case 1:
                    mPresenter.updatePassWordOriginal(event.getNewCode(), event.getPass(), event.getPassword());
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getImagePath(MeFragmentGetImagePathEvent event) {
        // The picker opens only if the storage permission is granted. Otherwise nothing happens.
        PermissionX.init(getActivity()).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Request code 0, though onActivityResult checks neither request code nor result
                // code.
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks usually return a null Intent, which is skipped here. Any non-null result
        // goes to the edit form.
        if (data != null) {
            personDetailEditView.handleImageOnKitKat(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadImage(MeFragmentUploadImageEvent event) {
        // The image path from the event is passed straight to the upload request, whose reply
        // arrives in onUploadData.
        mPresenter.loadUploadData(event.getImagePath());
    }

    private void saveUserInfo() {
        // Nothing is written unless a confirmed edit was stored by updateInfo.
        if (mUpdateInfoEvent != null) {
            String string = SPUtils.getInstance().getString("user");
            // A missing or empty cache is skipped, and the parsed object and its nested fields are
            // each checked before use.
            if (string != null && !string.equals("")) {
                LoginData data = new Gson().fromJson(string, LoginData.class);
                if (data != null && data.getData() != null && data.getData().getUserInfo() != null) {
                    // Only url, sex and phone are replaced. All other cached fields are kept, and
                    // the result is stored back under the same "user" key.
                    data.getData().getUserInfo().setUrl(mUpdateInfoEvent.getUploadData().getUrl());
                    data.getData().getUserInfo().setSex(mUpdateInfoEvent.getUploadData().getSex());
                    data.getData().getUserInfo().setPhone(mUpdateInfoEvent.getUploadData().getPhone());
                    SPUtils.getInstance().put("user", new Gson().toJson(data));
                }
            }
        }

    }
}
