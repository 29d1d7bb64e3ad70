/*
 * Shows the home tab: the user's name and round avatar from the login data in the arguments, a
 * looping banner, a four-column grid of learning figures and a list of today's courses. init
 * builds the adapters and then asks the presenter for the figures and the courses. The replies
 * arrive through onLearningSituation and onCurriculum, which refill the lists the adapters hold.
 * Tapping a course asks the presenter to join its room, and onJoinRoom maps the reply onto a
 * Gensee InitParam and starts the live session with the config made in init. Both loads run again
 * each time the fragment is shown after being hidden.
 */
package com.kd.education.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.fastsdk.GenseeLive;
import com.gensee.fastsdk.core.GSFastConfig;
import com.kd.education.R;
import com.kd.education.adapter.home.HomeAdapter;
import com.kd.education.adapter.home.LearningAdapter;
import com.kd.education.arouter.ArouterUtils;
import com.kd.education.base.BaseFragment;
import com.kd.education.bean.curriculum.CurriculumData;
import com.kd.education.bean.curriculum.LearningSituationData;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.bean.login.LoginData;
import com.kd.education.contract.home.Contract;
import com.kd.education.presenter.home.HomePresenter;
import com.kd.education.utils.GlideImageLoader;
import com.kd.education.utils.ItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<Contract.IHomeView, HomePresenter> implements Contract.IHomeView {

    private HomeAdapter mAdapter;
    /**
     * The same list instance is given to HomeAdapter, so it is cleared and refilled in place
     * rather than replaced, or the adapter would keep showing the old rows.
     */
    List<CurriculumData.DataDTO.TodayDTO> mData = new ArrayList<>();
    @BindView(R.id.iv_name_icon)
    ImageView ivNameIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rec_learning)
    RecyclerView recLearning;
    @BindView(R.id.rec_curriculum)
    RecyclerView recCurriculum;
    private LearningAdapter mLearningAdapter;
    /**
     * Holds four display strings in a fixed order (course figure, total count, minutes, operator
     * count). They are filled by onLearningSituation and read by mLearningAdapter.
     */
    List<String> learning = new ArrayList<>();
    /**
     * Set from the "data" argument by the ARouter injector. It may be null, in which case initData
     * leaves the name and avatar views untouched.
     */
    LoginData mLoginData;
    /**
     * Created once in init and reused by every onJoinRoom call.
     */
    private GSFastConfig gsFastConfig;

    /**
     * Creation goes through ArouterUtils with the login data rather than through the constructor,
     * so mLoginData arrives via the argument bundle.
     */
    public static HomeFragment getInstance(LoginData data) {
        return ArouterUtils.toHomeFragment(data);
    }
    @Override
    protected void init() {
        gsFastConfig = new GSFastConfig();
        gsFastConfig.setShowHand(true);

        //设置主题
        gsFastConfig.setSkinType(1);
        // Adapters must exist before the loads start, because both reply callbacks call
        // notifyDataSetChanged on them.
        initAdapter();
        mPresenter.loadLearningSituation();
        mPresenter.loadCurriculum();
        initData();
        initBanner();
    }

    private void initData() {
        if (mLoginData != null) {
            tvName.setText(mLoginData.getData().getUserInfo().getStudentname());
            Glide.with(this).load(mLoginData.getData().getUserInfo().getUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivNameIcon);
        }
    }

    private void initAdapter() {
        recCurriculum.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HomeAdapter(mData);
        recCurriculum.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty);
        // position indexes mData, and the course id is turned into a string for the join request.
        mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            mPresenter.loadJoinRoom(mData.get(position).getId() + "");}));
        // Four columns give one row for the four entries in learning.
        recLearning.setLayoutManager(new GridLayoutManager(mContext, 4));
        recLearning.addItemDecoration(new ItemDecoration(mContext, 0, 14, 14));
        mLearningAdapter = new LearningAdapter(learning);
        recLearning.setAdapter(mLearningAdapter);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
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

    @Override
    public void onCurriculum(CurriculumData data) {
        mData.clear();
        // Replacing the whole list keeps repeated loads from stacking duplicate rows.
        mData.addAll(data.getData().getToday());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLearningSituation(LearningSituationData data) {
        // Clearing first keeps the list at exactly four items however often this runs.
        learning.clear();
        LearningSituationData.DataDTO dataDTO = data.getData();
        learning.add(dataDTO.getKc());
        learning.add(dataDTO.getTotalNum() + "");
        // The total time is divided by 60000 for display, so a value of 3600000 is shown as 60.
        learning.add(dataDTO.getTotalTime() / 60000 + "");
        learning.add(dataDTO.getOperatorCount());
        mLearningAdapter.notifyDataSetChanged();
    }

    @Override
    public void onJoinRoom(JoinRoomData data) {
        InitParam initParam = new InitParam();
        JoinRoomData.DataDTO dataDTO = data.getData();
        initParam.setDomain(dataDTO.getSite());
        // The room id is turned into a string, and the other reply fields are copied as they are.
        initParam.setNumber(dataDTO.getRoomId() + "");
        initParam.setUserId(dataDTO.getUid());
        initParam.setNickName(dataDTO.getUname());
        initParam.setJoinPwd(dataDTO.getClientToken());
        initParam.setLiveId(dataDTO.getOwnerid());
        initParam.setServiceType(ServiceType.TRAINING);
        // Uses gsFastConfig from init, with raised-hand display on and skin type 1.
        GenseeLive.startLive(getActivity(), gsFastConfig, initParam);
    }

    private void initBanner() {
        //设置banner图片
        List<Integer> images = new ArrayList<>();
        // The same drawable is added four times, so the banner cycles four identical slides.
        images.add(R.drawable.banner);
        images.add(R.drawable.banner);
        images.add(R.drawable.banner);
        images.add(R.drawable.banner);
        banner.setImages(images);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner样式
        banner.setBannerStyle(5);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Tablet);
        // start is called last, after images, loader, style and animation are set, so it runs with
        // all of them.
        banner.start();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.loadLearningSituation();
            mPresenter.loadCurriculum();
        }
        LogUtils.e("--------------------->>>" + hidden);
    }
}
