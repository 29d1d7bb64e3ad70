/*
 * Lets the user pick a school from a list the presenter fetches, then opens the login screen for
 * that school. onCreate asks the presenter for the list, and onSchoolList stores it in mDataDTOs.
 * Until the list arrives, taps on the school label do nothing. Picking an entry in the popup does
 * four things: it shows that school's backdrop, saves its domain name to preferences, keeps the
 * entry in mDataDTO and puts its name on the label. The enter button then passes mDataDTO to the
 * login screen and closes this one.
 */
package com.kd.education.ui.activity.school;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.education.R;
import com.kd.education.arouter.ArouterUtils;
import com.kd.education.base.BaseActivity;
import com.kd.education.bean.login.SchoolListData;
import com.kd.education.contract.schoollist.Contract;
import com.kd.education.presenter.schoolList.SchoolPresenter;
import com.kd.education.utils.ImageService;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 选择学校
 */
public class ChooseSchoolActivity extends BaseActivity<Contract.ISchoolView, SchoolPresenter> implements Contract.ISchoolView {

    @BindView(R.id.tv_chose_school)
    TextView tvChoseSchool;
    @BindView(R.id.iv_enter_school)
    ImageView ivEnterSchool;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    /**
     * Set only by onSchoolList, so it stays null until the school list has arrived.
     */
    List<SchoolListData.DataDTO> mDataDTOs;

    /**
     * Set by the popup's selection callback and passed on to the login screen.
     */
    SchoolListData.DataDTO mDataDTO;

    @Override
    protected SchoolPresenter createPresenter() {
        return new SchoolPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests the school list as soon as the activity is created; the result comes back
        // through onSchoolList.
        mPresenter.schoolList();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @OnClick({R.id.tv_chose_school, R.id.iv_enter_school})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chose_school:
                // A tap before the list has loaded is ignored without any message.
                if (mDataDTOs == null) {
                    return;
                }
                // A new popup is built from the current list on each tap; the lambda runs when the
                // user picks an entry.
                SchoolPop mSchoolPop = new SchoolPop(this, mDataDTOs, dataDTO -> {
                    ImageService.loadImage(ChooseSchoolActivity.this, dataDTO.getBackdrop(),
                            ImageService.getBannerOptions().error(R.drawable.bg_school).placeholder(R.drawable.bg_school), ivBg);
                    // Stored under the "domainName" key in the default SPUtils preferences, so the
                    // choice outlives this screen.
                    SPUtils.getInstance().put("domainName", dataDTO.getDomainName());
                    mDataDTO = dataDTO;
                    tvChoseSchool.setText(dataDTO.getSchoolName());
                    // Changes the enter button's look to show that a school is now chosen.
                    ivEnterSchool.setBackgroundResource(R.drawable.enter_school_click);
                });
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .asCustom(mSchoolPop).show();
                break;
            case R.id.iv_enter_school:
                // Uses the label's text, not mDataDTO, as the sign that a school was chosen.
                if (tvChoseSchool.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请选择学校");
                    return;
                }
                ArouterUtils.toLoginActivity(mDataDTO);

                // Closes the picker so that going back from login does not return here.
                ChooseSchoolActivity.this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSchoolList(SchoolListData schoolListData) {
        // Replaces any earlier list; the next tap on the label builds its popup from this one.
        mDataDTOs = schoolListData.getData();
    }

    @Override
    public void onLoading() {
        mLoadingPopupView.show();
    }

    @Override
    public void onLoadFailed() {
        // The loading popup stays visible for 1200 ms before it closes, on failure as on success.
        mLoadingPopupView.delayDismiss(1200);
    }

    @Override
    public void onLoadSuccess() {
        mLoadingPopupView.delayDismiss(1200);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_school;
    }
}
