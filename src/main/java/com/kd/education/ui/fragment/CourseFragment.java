/*
 * Shows two course lists, filled by a presenter and refetched each time the fragment is shown
 * again: recently started courses in a single column, and a schedule in a two-column grid. init
 * builds the live-room config and both adapters before asking the presenter for data. This order
 * matters because the view callbacks onStartCourse and onCourseList write into the lists the
 * adapters already wrap. Tapping a recent course either opens its replay list or asks the
 * presenter to join its room. onJoinLiveRoom then starts the Gensee live SDK or a video player,
 * depending on the returned type.
 */
package com.kd.education.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.fastsdk.GenseeLive;
import com.gensee.fastsdk.core.GSFastConfig;
import com.kd.education.R;
import com.kd.education.adapter.course.CourseAdapter;
import com.kd.education.adapter.course.CourseRecentAdapter;
import com.kd.education.arouter.ArouterUtils;
import com.kd.education.base.BaseFragment;
import com.kd.education.bean.course.CourseListData;
import com.kd.education.bean.course.CourseRecentData;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.contract.course.Contract;
import com.kd.education.presenter.course.CoursePresenter;
import com.kd.education.utils.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment<Contract.ICourseView, CoursePresenter>implements Contract.ICourseView{

    @BindView(R.id.rec_course)
    RecyclerView recCourse;
    @BindView(R.id.recycler_course_start)
    RecyclerView recyclerCourseStart;

    CourseAdapter mAdapter;
    CourseRecentAdapter mCourseRecentAdapter;

    /**
     * This list is wrapped by mAdapter. onCourseList replaces its contents in place, so the
     * adapter keeps seeing the same object.
     */
    private List<CourseListData.DataDTO.ScheduleListDTO> scheduleListDTOS=new ArrayList<>();
    private GSFastConfig gsFastConfig;
    private List<CourseRecentData.DataDTO> dataDTOS=new ArrayList<>();

    public static CourseFragment getInstance() {
        return new CourseFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void init() {
        // Built once here and reused by every onJoinLiveRoom call that starts a live session.
        gsFastConfig = new GSFastConfig();
        gsFastConfig.setShowHand(true);
        gsFastConfig.setSkinType(1);
        initRecentAdapter();
        initAdapter();
        // The loads run after both adapters exist, because their results are written into the
        // adapters' lists.
        mPresenter.loadStartCourse();
        mPresenter.loadCourseList();

    }

    private void initAdapter() {
        recCourse.setLayoutManager(new GridLayoutManager(mContext,2));
        recCourse.addItemDecoration(new ItemDecoration(mContext,0,20,20));
        mAdapter = new CourseAdapter(scheduleListDTOS);
        recCourse.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty);
        mAdapter.setOnItemClickListener((adapter, view, position) -> ArouterUtils.toCourseDetailActivity(scheduleListDTOS.get(position)));
    }
    private void initRecentAdapter(){
        recyclerCourseStart.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerCourseStart.addItemDecoration(new ItemDecoration(mContext,0,15,15));
        mCourseRecentAdapter = new CourseRecentAdapter(dataDTOS);
        recyclerCourseStart.setAdapter(mCourseRecentAdapter);
        mCourseRecentAdapter.setEmptyView(R.layout.view_empty);
        mCourseRecentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CourseRecentData.DataDTO dataDTO = dataDTOS.get(position);
                // Type 3 goes to the replay list. Every other type, 0 included, asks the presenter
                // to join the room, and the answer arrives in onJoinLiveRoom.
                if (dataDTO.getType()==0){
                    mPresenter.loadJoinLiveRoom(dataDTO.getId());
                }else if (dataDTO.getType()==3){
                    ArouterUtils.toCourseBackListActivity(dataDTO.getId());
                }else {
                    mPresenter.loadJoinLiveRoom(dataDTO.getId());
                }
            }
        });

    }

    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter();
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
    public void onCourseList(CourseListData data) {
        // Clearing and refilling keeps the adapter's list reference, so notifyDataSetChanged is
        // enough to redraw. The same pattern is used for the recent list below.
        scheduleListDTOS.clear();
        scheduleListDTOS.addAll(data.getData().getScheduleList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStartCourse(CourseRecentData data) {
        dataDTOS.clear();
        dataDTOS.addAll(data.getData());
        mCourseRecentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onJoinLiveRoom(JoinRoomData data) {
        // Type 0 builds the join parameters for a live training session from the returned room
        // data. Any other type passes the whole response to the video player screen.
        if(data.getData().getType()==0){
            InitParam param = new InitParam();
            JoinRoomData.DataDTO dataDTO = data.getData();
            param.setDomain(dataDTO.getSite());
            param.setNumber(dataDTO.getRoomId()+"");//房间号
            param.setUserId(dataDTO.getUid());
            param.setNickName(dataDTO.getUname());
            param.setJoinPwd(dataDTO.getClientToken());
            param.setLiveId(dataDTO.getOwnerid());
            param.setServiceType(ServiceType.TRAINING);

            GenseeLive.startLive(getContext(), gsFastConfig, param);
        }else {
            ArouterUtils.toDkPlayerActivity(data);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches both lists whenever the fragment is shown again. Hiding it triggers nothing.
        if(!hidden){
            mPresenter.loadStartCourse();
            mPresenter.loadCourseList();
        }
    }
}
