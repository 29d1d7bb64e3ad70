/*
 * Shows one course room's details and plays its video. init hands the injected joinRoomData to
 * onJoinRoom, which fills the text and cover views and picks a type badge. For types 2 and 4 it
 * also attaches a controller built from prepare, complete, error, title and playback-control
 * components, then sets the URL and starts playback for every type. The lifecycle overrides pause,
 * resume and release the player in step with the activity.
 */
package com.kd.education.ui.activity.course;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kd.education.R;
import com.kd.education.base.BaseActivity;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.contract.home.join.Contract;
import com.kd.education.presenter.home.JoinRoomPresenter;
import com.kd.education.ui.view.player.KdVideoVideoController;
import com.kd.education.ui.view.player.VodControlView;
import com.kd.education.utils.ImageService;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;

public class DkPlayerActivity extends BaseActivity<Contract.IJoinRoomView, JoinRoomPresenter> implements Contract.IJoinRoomView {

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    // Injected from the "data" intent extra
    JoinRoomData joinRoomData;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dk_player;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // joinRoomData must already be set when init runs, because onJoinRoom dereferences it and
        // its getData() without null checks.
        onJoinRoom(joinRoomData);
    }

    @Override
    protected JoinRoomPresenter createPresenter() {
        return new JoinRoomPresenter();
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
    public void onJoinRoom(JoinRoomData joinRoomData) {
        JoinRoomData.DataDTO data = joinRoomData.getData();
        tvCourseName.setText(data.getRoomName());
        tvName.setText(data.getTeacher());
        tvEndTime.setText("结束时间     "+data.getEndTime());
        tvStartTime.setText("开始时间      "+data.getStartTime());
        tvDec.setText("   " + data.getIntro());
        // The home drawable is used both while the cover loads and when the load fails.
        ImageService.loadImage(this, data.getTitleUrl(), ImageService.getBannerOptions()
                .error(R.drawable.home)
                .placeholder(R.drawable.home), ivCover);
        // Badge by type: 2 shows on-demand and 3 or 4 show replay, both in the blue style; any
        // other value, such as 1, shows live in white on the other background.
        if(data.getType()==2){
            tvType.setBackgroundResource(R.drawable.shape_huikan_bg);
            tvType.setTextColor(getResources().getColor(R.color.bule_my));
            tvType.setText("点播");
        }else if(data.getType()==3||data.getType()==4){
            tvType.setBackgroundResource(R.drawable.shape_huikan_bg);
            tvType.setTextColor(getResources().getColor(R.color.bule_my));
            tvType.setText("回看");
        }else {
            tvType.setBackgroundResource(R.drawable.shape_learning_course_bg);
            tvType.setTextColor(getResources().getColor(R.color.white));
            tvType.setText("直播");
        }

        // Only types 2 and 4 get this controller; for other types no controller is set here, but
        // the URL below is still set and playback still starts.
        if(data.getType()==2||data.getType()==4){
//            用来控制播放视频的控制器
            KdVideoVideoController videoController = new KdVideoVideoController(this);
//            支持屏幕自动旋转
            videoController.setEnableOrientation(true);
            PrepareView prepareView = new PrepareView(this);
            ImageView thumb = prepareView.findViewById(xyz.doikki.videocontroller.R.id.thumb);
            // The prepare view's thumbnail is loaded by Glide from the video URL, not from the
            // cover image URL.
            Glide.with(this).load(data.getUrl()).into(thumb);
            videoController.addControlComponent(prepareView);

            VodControlView vodControlView = new VodControlView(this);
            // A speed chosen in the control view is passed straight to the player.
            vodControlView.setInCallBack(speed -> videoView.setSpeed(speed));
            vodControlView.showBottomProgress(false);
            CompleteView completeView = new CompleteView(this);
            videoController.addControlComponent(completeView);
            ErrorView errorView = new ErrorView(this);
            videoController.addControlComponent(errorView);
            TitleView titleView = new TitleView(this);
            videoController.addControlComponent(titleView);
            videoController.addControlComponent(vodControlView);
            videoView.setVideoController(videoController);
        }
            // Runs for every type, live ones included, after any controller has been attached.
            videoView.setUrl(data.getUrl());
            videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // videoView can be null once the binding's unbind has cleared it, so each lifecycle call
        // checks first.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Releasing on destroy lets the player free its resources when the activity goes away.
            videoView.release();
        }
    }
}
