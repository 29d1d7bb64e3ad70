/*
 * Shows one course schedule, passed in as mScheduleListDTO, with a paged list of its lessons. Data
 * flows through CourseDetailPresenter: requests go out from init and the list listeners, and
 * results come back on the on* callbacks. The RecyclerView supports pull-to-refresh and load-more,
 * and both share mPage and mListData. Tapping a lesson joins its live room or opens its replay
 * list. Its child buttons open a feedback sheet or a courseware download popup. Feedback images
 * pass through the system picker, onActivityResult, an upload, and mFeedBackUploadData before
 * submit sends their URL.
 */
package com.kd.education.ui.activity.course;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.fastsdk.GenseeLive;
import com.gensee.fastsdk.core.GSFastConfig;
import com.kd.education.R;
import com.kd.education.adapter.course.CourseRoomAdapter;
import com.kd.education.arouter.ArouterUtils;
import com.kd.education.base.BaseActivity;
import com.kd.education.bean.course.CourseDownData;
import com.kd.education.bean.course.CourseListData;
import com.kd.education.bean.course.CourseRoomDetailData;
import com.kd.education.bean.course.CourseRoomListDetailData;
import com.kd.education.bean.course.FeedBackUploadData;
import com.kd.education.bean.course.MessageData;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.contract.courseroom.Contract;
import com.kd.education.presenter.course.CourseDetailPresenter;
import com.kd.education.utils.ImagePathUtils;
import com.kd.education.utils.ImageService;
import com.kd.education.utils.ItemDecoration;
import com.kd.education.utils.OpenFileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends BaseActivity<Contract.ICourseRoomView, CourseDetailPresenter> implements Contract.ICourseRoomView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Filled from the intent extra "data" by CourseDetailActivity$$ARouter$$Autowired.inject.
     * Every presenter request in this class is keyed by its id.
     */
    @Autowired(name = "data")
    CourseListData.DataDTO.ScheduleListDTO mScheduleListDTO;

    @BindView(R.id.tv_course_detail_num)
    TextView tvCourseDetailNum;
    @BindView(R.id.tv_course_detail_timer)
    TextView tvCourseDetailTimer;
    @BindView(R.id.tv_course_detail_dec)
    TextView tvCourseDetailDec;
    @BindView(R.id.ll_course_detail)
    LinearLayout llCourseDetail;
    @BindView(R.id.tv_course_room_detail_name)
    TextView tvCourseRoomDetailName;
    @BindView(R.id.rec_room_detail)
    RecyclerView recRoomDetail;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    CourseRoomAdapter mAdapter;
    /**
     * Backing list shared with mAdapter and read by position in the click listeners. A response
     * for page 1 replaces its contents, and later pages are appended.
     */
    List<CourseRoomListDetailData.DataDTO.ListDTO> mListData = new ArrayList<>();

    /**
     * Page for the next load-more request. Refresh sets it to 1, load-more raises it before
     * asking, and onLoadFailed lowers it again if load-more fails.
     */
    int mPage = 1;

    private GSFastConfig gsFastConfig;

    BasePopupView mFeedBackPop;

    /**
     * ImageView of the open feedback sheet, stored by addImg so displayImage can show the picked
     * picture there.
     */
    ImageView mIvFeedBack;

    /**
     * Upload result for the open feedback sheet, set by onUploadData and read by submit.
     */
    FeedBackUploadData mFeedBackUploadData;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Live SDK settings reused by every onJoinLiveRoom call that starts a live session.
        gsFastConfig = new GSFastConfig();
        gsFastConfig.setShowHand(true);
        gsFastConfig.setSkinType(1);

        // Loads the header details and the first page of 10 lessons. The page-1 response clears
        // and fills mListData.
        mPresenter.courseRoomDetail(mScheduleListDTO.getId());
        mPresenter.courseRoomListDetail(mScheduleListDTO.getId(), 1, 10);
    }

    private void initAdapter() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.bule_my));
        // Resets paging to page 1. Its response has pageNum 1, so onCourseRoomListDetail clears
        // the list and stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            mPage = 1;
            mPresenter.courseRoomListDetail(mScheduleListDTO.getId(), 1, 10);

        });
        recRoomDetail.setLayoutManager(new LinearLayoutManager(mContext));
        recRoomDetail.addItemDecoration(new ItemDecoration(mContext, 0, 10, 10));
        mAdapter = new CourseRoomAdapter(mListData);
        mAdapter.setAnimationEnable(true);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Raises the page before the request. For example, with pages 1 and 2 shown, this asks for
        // 3; if that fails, onLoadFailed returns mPage to 2, so the next attempt asks for 3 again.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mPage++;
            mPresenter.courseRoomListDetail(mScheduleListDTO.getId(), mPage, 10);
        });
        recRoomDetail.setAdapter(mAdapter);


        // Child views of a row: tv_course_back opens feedback for that lesson, and tv_course_down
        // fetches its courseware.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.tv_course_back) {
                // Cleared so a new sheet never submits an image uploaded from an earlier sheet.
                mFeedBackUploadData = null;
                mFeedBackPop = new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .asCustom(new CourseFeedBackPop(CourseDetailActivity.this, mListData.get(i), new CourseFeedBackPop.InCallBack() {
                            @Override
                            public void addImg(ImageView image) {
                                mIvFeedBack = image;
                                // The picker starts only once storage permission is granted. Its
                                // result comes back to onActivityResult with request code 0.
                                PermissionX.init(CourseDetailActivity.this)
                                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .request((allGranted, grantedList, deniedList) -> {
                                            if (allGranted) {
                                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                                intent.setType("image/*");
                                                startActivityForResult(intent, 0);

                                            }
                                        });


                            }

                            @Override
                            public void submit(String name, String issues) {
                                // Empty when nothing was uploaded. mFeedBackUploadData holds the
                                // latest upload result of this sheet.
                                String feedBackUrl = "";
                                if (mFeedBackUploadData != null) {
                                    feedBackUrl = mFeedBackUploadData.getData().getUrl();
                                }
                                // Sends the uploaded image URL, or "" if none, with the lesson id
                                // of row i (fixed when the sheet opened) and the schedule id.
                                mPresenter.feedBackSubmit(feedBackUrl, issues, name, mListData.get(i).getId(), mScheduleListDTO.getId());

                            }
                        }))
                        .show();
            } else if (view.getId() == R.id.tv_course_down) {
                // Kept in a field because onCourseDown, which runs when the courseware response
                // arrives, uses it as the popup title.
                courseName = mListData.get(i).getName();
                mPresenter.loadCourseDown(mListData.get(i).getId());
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            CourseRoomListDetailData.DataDTO.ListDTO lesson = mListData.get(i);
            // Type 3 goes straight to the replay list screen. Every other type asks the presenter
            // to join, and onJoinLiveRoom then picks the player from the response type.
            if (lesson.getType() == 0) {
                mPresenter.loadJoinLiveRoom(lesson.getId());
            } else if (lesson.getType() == 3) {
                ArouterUtils.toCourseBackListActivity(mListData.get(i).getId());
            } else {
                mPresenter.loadJoinLiveRoom(lesson.getId());

            }


        });
    }


    String courseName;

    @Override
    protected CourseDetailPresenter createPresenter() {
        return new CourseDetailPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initAdapter();
    }


    @Override
    public void onCourseRoomDetail(CourseRoomDetailData data) {
        // All header fields come from the UmsCourseSchedule1 part of the response.
        CourseRoomDetailData.DataDTO.UmsCourseSchedule1DTO course = data.getData().getUmsCourseSchedule1();
        tvCourseRoomDetailName.setText(course.getCoursename());
        tvCourseDetailDec.setText(course.getIntroduce());
        // Concatenating with "" turns the numbers into text. An int passed straight to setText
        // would be read as a string resource id.
        tvCourseDetailTimer.setText(course.getTimeSum() + "");
        tvCourseDetailNum.setText(course.getChapterCount() + "");
        tvCourseRoomDetailName.setText(course.getManagementName());
    }

    @Override
    public void onCourseRoomListDetail(CourseRoomListDetailData data) {
        // Only a page-1 response, from init or a refresh, stops the spinner and drops the old
        // rows.
        if (data.getData().getPageNum() == 1) {
            swipeRefreshLayout.setRefreshing(false);
            mListData.clear();
        }
        mListData.addAll(data.getData().getList());
        mAdapter.setDiffNewData(mListData);
        mAdapter.notifyDataSetChanged();
        mAdapter.getLoadMoreModule().loadMoreComplete();
        // Load-more ends when every row is loaded or a page comes back empty. For example, with
        // total 23 and size 10, page 3 brings 3 rows, the list reaches 23, and the footer shows
        // its end state.
        if (mListData.size() == data.getData().getTotal() || data.getData().getList().size() == 0) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onFeedBackSubmit(MessageData data) {
        // Closes the sheet once the server accepts the feedback. The null check covers a submit
        // with no sheet opened.
        if (mFeedBackPop != null) {
            mFeedBackPop.dismiss();
        }
    }

    @Override
    public void onCourseDownload() {

    }

    @Override
    public void onCourseDown(CourseDownData data) {
        // With no courseware, only a toast appears and no popup opens.
        if (data.getData() == null || data.getData().size() == 0) {
            ToastUtils.showShort("没有课件");
            return;
        }
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .asCustom(new CourseDownloadPop(CourseDetailActivity.this, data, courseName, new CourseDownloadPop.InCallBack() {
                    @Override
                    public void download(String url) {
                        PermissionX.init(CourseDetailActivity.this)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        // Keeps the text after the last "/". For example,
                                        // ".../files/unit1.pdf" gives "unit1.pdf".
                                        String fileName = url.substring(url.lastIndexOf("/") + 1);
                                        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/download/kdwx", fileName);
                                        // A file already in download/kdwx opens directly.
                                        // Otherwise the presenter downloads the URL.
                                        if (file.exists()) {
                                            OpenFileUtils.openFile(mContext, file);
                                        } else {
                                            mPresenter.loadCourseDownload(url);
                                        }
                                    }
                                });
                    }
                })).show();
    }

    @Override
    public void onJoinLiveRoom(JoinRoomData data) {
        // Type 0 starts a live session in the Gensee SDK, built from the response's site, room,
        // user and token fields. Any other type opens the video player screen with the whole
        // response.
        if (data.getData().getType() == 0) {
            InitParam param = new InitParam();
            JoinRoomData.DataDTO dataDTO = data.getData();
            param.setDomain(dataDTO.getSite());
            // The SDK takes the room number as a String, so the id is concatenated with "".
            param.setNumber(dataDTO.getRoomId() + "");
            param.setUserId(dataDTO.getUid());
            param.setNickName(dataDTO.getUname());
            param.setJoinPwd(dataDTO.getClientToken());
            param.setLiveId(dataDTO.getOwnerid());
            param.setServiceType(ServiceType.TRAINING);
            GenseeLive.startLive(this, gsFastConfig, param);
        } else {
            ArouterUtils.toDkPlayerActivity(data);
        }
    }

    @Override
    public void onUploadData(FeedBackUploadData data) {
        mFeedBackUploadData = data;
    }

    @Override
    public void onLoading() {
        // Only show the loading popup when neither pull-to-refresh nor load-more is in progress
        if (!swipeRefreshLayout.isRefreshing()
                && !(mAdapter != null && mAdapter.getLoadMoreModule().isLoading())) {
            mLoadingPopupView.show();
        }
    }

    /**
     * Success and failure both dismiss the popup and stop the refresh spinner, so neither outcome
     * leaves it spinning. A failed load-more marks its footer failed and steps the page back, so a
     * retry asks for the same page.
     */
    @Override
    public void onLoadFailed() {
        mLoadingPopupView.smartDismiss();
        swipeRefreshLayout.setRefreshing(false);
        if (mAdapter.getLoadMoreModule().isLoading()) {
            mPage--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onLoadSuccess() {
        mLoadingPopupView.smartDismiss();
        swipeRefreshLayout.setRefreshing(false);
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no Intent, so nothing changes. This class makes only one
        // startActivityForResult call, so any returned Intent is treated as a picked image.
        if (data != null) {
            handleImageOnKitKat(data);
        }
    }

    /**
     * Turns the picked Uri into a file path. The path stays null when no branch matches or the
     * query finds no row, and then nothing is displayed or uploaded.
     */
    private void handleImageOnKitKat(Intent data) {
        String imagePath = ImagePathUtils.getImagePath(this, data.getData());
        if (imagePath == null) {
            return;
        }
        displayImage(imagePath); // 根据图片路径显示图片
        // Uploads the picked file. The result reaches onUploadData, and submit reads it from
        // mFeedBackUploadData.
        mPresenter.loadUploadData(imagePath);
        ToastUtils.showShort(imagePath);
    }

    private void displayImage(String imagePath) {
        // Made visible because the sheet's image view may start hidden. It stays visible for the
        // rest of that sheet.
        mIvFeedBack.setVisibility(View.VISIBLE);
        ImageService.loadImage(mContext, imagePath, ImageService.getBannerOptions(), mIvFeedBack);

    }



}
