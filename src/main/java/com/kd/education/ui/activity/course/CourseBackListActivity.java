/*
 * Lists the recorded sessions of a live course room and plays the one the user taps. init builds
 * the playback config and the adapter, then asks CourseLiveBackPresenter for the recordings of
 * roomId, which is filled from the intent extra "id". Tapping a row asks the presenter for that
 * recording's detail. onCourseBackDetail then turns the detail into an InitParam and starts
 * playback with GenseeLive.startVod. mDataDTO is the single list shared by the adapter and the
 * click handler. The loading callbacks show and close the base activity's mLoadingPopupView.
 */
package com.kd.education.ui.activity.course;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.fastsdk.GenseeLive;
import com.gensee.fastsdk.core.GSFastConfig;
import com.kd.education.R;
import com.kd.education.adapter.course.CourseLiveBackAdapter;
import com.kd.education.base.BaseActivity;
import com.kd.education.bean.course.CourseLiveBackDetailData;
import com.kd.education.bean.course.CourseLiveRoomBackData;
import com.kd.education.contract.courseback.Contract;
import com.kd.education.presenter.course.CourseLiveBackPresenter;

import java.util.ArrayList;
import java.util.List;

public class CourseBackListActivity extends BaseActivity<Contract.ICourseBackView,CourseLiveBackPresenter> implements Contract.ICourseBackView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @Autowired(name = "id")
    int roomId;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    CourseLiveBackAdapter mBackAdapter;

    /**
     * The adapter holds this same list object, so new rows are added to it in place and then
     * announced with notifyDataSetChanged.
     */
    List<CourseLiveRoomBackData.DataDTO> mDataDTO = new ArrayList<>();
    private GSFastConfig gsFastConfig;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_back_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        gsFastConfig = new GSFastConfig();
        gsFastConfig.setShowHand(true);
        // 皮肤
        gsFastConfig.setSkinType(1);
        initAdapter();
        // initAdapter runs before the request, so the adapter already exists when onCourseBackList
        // calls notifyDataSetChanged.
        mPresenter.loadCourseBackList(roomId);


    }

    private void initAdapter() {
        mBackAdapter = new CourseLiveBackAdapter(mDataDTO);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mBackAdapter);
        mBackAdapter.setEmptyView(R.layout.view_empty);

        mBackAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The click position indexes mDataDTO directly, which lines up because the adapter
            // shows this same list.
            mPresenter.loadCourseBackDetail(mDataDTO.get(i).getId());
        });
    }

    @Override
    protected CourseLiveBackPresenter createPresenter() {
        return new CourseLiveBackPresenter();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCourseBackList(CourseLiveRoomBackData data) {
        // Rows are appended, so a second delivery adds to the rows already shown instead of
        // replacing them.
        mDataDTO.addAll(data.getData());
        mBackAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCourseBackDetail(CourseLiveBackDetailData data) {
        // 准备进入回放
        InitParam initParam = new InitParam();
        CourseLiveBackDetailData.DataDTO dataDTO = data.getData();
        initParam.setVodDomain(dataDTO.getSite()); // 站点地址
        // userId
        initParam.setUserId(dataDTO.getUid());
        // username
        initParam.setNickName(dataDTO.getUname());
        // vodpwd
        initParam.setVodPwd(dataDTO.getAuthcode());
        // 回放id
        initParam.setLiveId(dataDTO.getOwnerid());
        // 培训-TRAINING; 点播-VOD; 直播-LIVE
        initParam.setServiceType(ServiceType.TRAINING);
        // gsFastConfig is created in init, so this callback depends on init having run first.
        GenseeLive.startVod(this,initParam,gsFastConfig);


    }

    @Override
    public void onLoading() {
        mLoadingPopupView.show();

    }

    @Override
    public void onLoadFailed() {
        mLoadingPopupView.smartDismiss();

    }

    @Override
    public void onLoadSuccess() {
        mLoadingPopupView.smartDismiss();

    }
}
