/*
 * Runs an answering session for an exam (type "1") or a homework (any other type). init registers
 * with EventBus and asks the presenter for the first question. The first-load callbacks feed the
 * response to the three question views, set the title, countdown and counter, and keep the paper
 * id and question total for later loads. EventBus events carry next-question requests and image
 * pick or upload requests. isEnd ties nextQuestion, the two dialogs and the next-question
 * callbacks together: once a final submission is sent, its response closes the page.
 */
package com.kd.education.ui.activity.homework;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kd.education.R;
import com.kd.education.base.BaseStatusBarActivity;
import com.kd.education.bean.course.FeedBackUploadData;
import com.kd.education.bean.homework.AnsweringStatus2Bean;
import com.kd.education.bean.homework.NextQuestionBean;
import com.kd.education.bean.homework.StartAnswerWorkBean;
import com.kd.education.contract.homework.detail.Contract;
import com.kd.education.model.events.AnsweringGetImagePathEvent;
import com.kd.education.model.events.AnsweringUploadImageEvent;
import com.kd.education.presenter.homework.AnsweringPresenter;
import com.kd.education.ui.view.homework.ChooseAnswerView;
import com.kd.education.ui.view.homework.TestQuestionsView;
import com.kd.education.ui.view.homework.TopicShowView;
import com.permissionx.guolindev.PermissionX;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnsweringActivity extends BaseStatusBarActivity<Contract.IAnsweringView, AnsweringPresenter>
        implements Contract.IAnsweringView, CustomAdapt {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.view_choose_answer)
    ChooseAnswerView chooseAnswerView;
    @BindView(R.id.view_test_questions)
    TestQuestionsView testQuestionsView;
    @BindView(R.id.view_topic_show)
    TopicShowView topicShowView;

    // Injected from the intent extras
    int id;
    /**
     * Equal to "1" selects exam requests and callbacks; any other value selects the homework ones.
     * It must be non-null by the time init runs.
     */
    String type;
    /**
     * 0 loads the test view with loadUrlExamStateZero, and any other value uses
     * loadUrlExamStateOne. Next-question responses reload the test view only when this is 0.
     */
    int state;
    /**
     * When true, the title reads submitted and image-pick events are ignored.
     */
    boolean isSub;
    /**
     * Stays "0" until a response carries a paper; it is passed to topicShowView on every load,
     * later questions included.
     */
    private String mPaperId = "0";
    /**
     * True while a final submission is pending or sent; a next-question response that arrives
     * while it is true closes the activity.
     */
    boolean isEnd = false;
    FeedBackUploadData mFeedBackUploadData;
    /**
     * Total taken from the first response and reused in the counter text for every later question;
     * it stays 0 if that response had no paper.
     */
    int countQuestion = 0;
    MaterialDialog endDialog;
    MaterialDialog goAwayDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_answering;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //注册订阅者
        EventBus.getDefault().register(this);
        // The title reads "submitted" or "answering" based on the isSub flag.
        if (isSub){
            tvTitleBar.setText("已提交");
        } else {
            tvTitleBar.setText("答题中");
        }
        // Exam and homework use separate presenter requests; the answers arrive in
        // onSuccessExamData or onSuccessWorkData.
        if (type.equals("1")) {
            mPresenter.getStartAnswerExam(String.valueOf(id));
        } else {
            mPresenter.getStartAnswerWork(String.valueOf(id));
        }
        // Reset on each init so a new session never starts in the final-submit state.
        isEnd = false;
    }

    @Override
    protected AnsweringPresenter createPresenter() {
        return new AnsweringPresenter();
    }

    @Override
    public void onLoading() {
//        加载当中
        mLoadingPopupView.show();
    }

    @Override
    public void onLoadFailed() {
//        网络--弹窗取消
        mLoadingPopupView.smartDismiss();
    }

    @Override
    public void onLoadSuccess() {
//        网络--弹窗取消
        mLoadingPopupView.smartDismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bound views may already be null here, so each is checked before viewUnbind.
        if (chooseAnswerView != null) {
            chooseAnswerView.viewUnbind();
        }
        if (testQuestionsView != null) {
            testQuestionsView.viewUnbind();
        }
        //注销订阅者方法
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccessExamData(StartAnswerWorkBean startAnswerWorkBean) {
        // Only the bean itself is null-checked; a null getData() would throw on the paper lookups
        // below.
        if (startAnswerWorkBean != null) {
            if (state == 0) {
                testQuestionsView.loadUrlExamStateZero(startAnswerWorkBean);
            } else {
                testQuestionsView.loadUrlExamStateOne(startAnswerWorkBean);
            }
            // Set before topicShowView.loadData, which receives it; a reply without the paper keeps it.
            if (startAnswerWorkBean.getData().getUmsExaminationPaper1() != null) {
                mPaperId = startAnswerWorkBean.getData().getUmsExaminationPaper1().getId();
            }
            chooseAnswerView.loadData(startAnswerWorkBean, type, isSub,state);
            topicShowView.loadData(startAnswerWorkBean, type, chooseAnswerView, mPaperId);
            if (startAnswerWorkBean.getData().getUmsExaminationPaper1() != null) {
                if (startAnswerWorkBean.getData().getUmsExaminationPaper1().getName() != null) {
                    tvName.setText(startAnswerWorkBean.getData().getUmsExaminationPaper1().getName());
                }
                // When both names are present, examinationname wins because it is set second.
                if (startAnswerWorkBean.getData().getUmsExaminationPaper1().getExaminationname() != null) {
                    tvName.setText(startAnswerWorkBean.getData().getUmsExaminationPaper1().getExaminationname());
                }
                // A null time leaves the countdown text as laid out; an empty string shows the
                // unlimited label; any other value is read as minutes and starts the timer.
                if (startAnswerWorkBean.getData().getUmsExaminationPaper1().getTime() != null) {
                    if (startAnswerWorkBean.getData().getUmsExaminationPaper1().getTime().isEmpty()) {
                        tvCountdown.setText("不限时");
                    } else {
                        setCountDownTimer(startAnswerWorkBean.getData().getUmsExaminationPaper1().getTime());
                    }
                }
                countQuestion = startAnswerWorkBean.getData().getUmsExaminationPaper1().getCountTi();
                if (startAnswerWorkBean.getData().getUmsExaminationUrls() != null) {
                    // For example, question 3 of a 10-question paper reads 第 3/10 题.
                    tvNumber.setText("第 " + startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion() + "/" + countQuestion + " 题");
                }
            }
        }
    }

    @Override
    public void onSuccessWorkData(StartAnswerWorkBean startAnswerWorkBean) {
        if (startAnswerWorkBean != null) {
            if (state == 0) {
                testQuestionsView.loadUrlExamStateZero(startAnswerWorkBean);
            } else {
                testQuestionsView.loadUrlExamStateOne(startAnswerWorkBean);
            }
            if (startAnswerWorkBean.getData().getUmsExaminationPaper1() != null) {
                mPaperId = startAnswerWorkBean.getData().getUmsExaminationPaper1().getId();
            }
            chooseAnswerView.loadData(startAnswerWorkBean, type, isSub,state);
            topicShowView.loadData(startAnswerWorkBean, type, chooseAnswerView, mPaperId);
            if (startAnswerWorkBean.getData().getUmsExaminationPaper1() != null) {
                // The homework path uses only getName; the exam path prefers examinationname.
                tvName.setText(startAnswerWorkBean.getData().getUmsExaminationPaper1().getName());
                if (startAnswerWorkBean.getData().getUmsExaminationPaper1().getTime() != null) {
                    if (startAnswerWorkBean.getData().getUmsExaminationPaper1().getTime().isEmpty()) {
                        tvCountdown.setText("不限时");
                    } else {
                        setCountDownTimer(startAnswerWorkBean.getData().getUmsExaminationPaper1().getTime());
                    }
                }
                countQuestion = startAnswerWorkBean.getData().getUmsExaminationPaper1().getCountTi();
                if (startAnswerWorkBean.getData().getUmsExaminationUrls() != null) {
                    tvNumber.setText("第 " + startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion() + "/" + countQuestion + " 题");
                }
            }
        }
    }

    @Override
    public void onSuccessExamStatusData(AnsweringStatus2Bean answeringStatus2Bean) {

    }

    @Override
    public void onSuccessWorkStatusData(AnsweringStatus2Bean answeringStatus2Bean) {

    }

    @Override
    public void onUploadData(FeedBackUploadData feedBackUploadData) {
        mFeedBackUploadData = feedBackUploadData;
        if (feedBackUploadData != null) {
            // getData() is assumed non-null whenever the bean is present.
            chooseAnswerView.setImagePath(feedBackUploadData.getData().getUrl());
        }
    }

    @Override
    public void onSuccessExamNextQuestion(StartAnswerWorkBean startAnswerWorkBean) {
        // When isEnd is set, this response answers the final submission, so the page closes
        // instead of showing another question.
        if (isEnd) {
            toFinish();
        } else {
            // Unlike the first load, a state other than 0 does not reload the test view here.
            if (state == 0) {
                testQuestionsView.loadUrlExamStateZero(startAnswerWorkBean);
            }
            chooseAnswerView.loadData(startAnswerWorkBean, type, isSub,state);
            topicShowView.loadData(startAnswerWorkBean, type, chooseAnswerView, mPaperId);
            if (startAnswerWorkBean.getData().getUmsExaminationUrls() != null) {
                // The total comes from countQuestion, which was set on the first load, because
                // this response does not update it.
                tvNumber.setText("第 " + startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion() + "/" + countQuestion + " 题");
            }
        }
    }

    @Override
    public void onSuccessWorkNextQuestion(StartAnswerWorkBean startAnswerWorkBean) {
        if (isEnd) {
            toFinish();
        } else {
            if (state == 0) {
                // Same flow as the exam version: only state 0 reloads the test view, and isEnd
                // closes the page instead.
                testQuestionsView.loadUrlExamStateZero(startAnswerWorkBean);
            }
            chooseAnswerView.loadData(startAnswerWorkBean, type, isSub,state);
            topicShowView.loadData(startAnswerWorkBean, type, chooseAnswerView, mPaperId);
            if (startAnswerWorkBean.getData().getUmsExaminationUrls() != null) {
                tvNumber.setText("第 " + startAnswerWorkBean.getData().getUmsExaminationUrls().getQuestion() + "/" + countQuestion + " 题");
            }
        }

    }

    @Override
    public void onSuccessExamStatusNextQuestion(AnsweringStatus2Bean answeringStatus2Bean) {

    }

    @Override
    public void onSuccessWorkStatusNextQuestion(AnsweringStatus2Bean answeringStatus2Bean) {

    }

    private void setCountDownTimer(String time) {
        // The text is a number of minutes: "1.5" gives 1.5 × 60 × 1000 = 90000 ms, and the cast
        // drops fractions of a millisecond. Text that is not a number throws
        // NumberFormatException.
        long countdownTime = (long) (Double.parseDouble(time) * 60 * 1000); // 将倒计时时间转换为毫秒
        // Kept in countDownTimer so toFinish can cancel it; it ticks every 1000 ms.
        countDownTimer = new CountDownTimer(countdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 将毫秒转化为时分秒
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                // Each unit subtracts the larger units already counted: 3725000 ms gives 1 hour,
                // 62 − 60 = 2 minutes and 3725 − 3600 − 120 = 5 seconds, shown as 01:02:05.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(hours);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.HOURS.toSeconds(hours) -
                        TimeUnit.MINUTES.toSeconds(minutes);
                StringBuilder builder = new StringBuilder();
                // Values below 10 get a leading zero; hours of 100 or more simply print with more
                // digits.
                if (hours < 10) {
                    builder.append("0" + hours);
                } else {
                    builder.append(hours);
                }
                builder.append(":");
                if (minutes < 10) {
                    builder.append("0" + minutes);
                } else {
                    builder.append(minutes);
                }
                builder.append(":");
                if (seconds < 10) {
                    builder.append("0" + seconds);
                } else {
                    builder.append(seconds);
                }
                tvCountdown.setText(builder.toString());
            }

            @Override
            public void onFinish() {
                //倒计时结束
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker is cancelled, so only real results reach chooseAnswerView;
        // the request code is not checked.
        if (data != null) {
            chooseAnswerView.handleImageOnKitKat(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getImagePath(AnsweringGetImagePathEvent event) {
        // Submitted sessions ignore pick requests.
        if(!isSub){
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        // If the permission is denied, nothing is shown and no picker opens.
                        if (allGranted) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            // The picked image returns through onActivityResult.
                            startActivityForResult(intent, 0);
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadImage(AnsweringUploadImageEvent event) {
        // The upload result arrives in onUploadData, which hands the returned URL to
        // chooseAnswerView.
        mPresenter.loadUploadData(event.getImagePath());
    }

    @Override
    public boolean isBaseOnWidth() {
        // For AutoSize, false means the layout scales against screen height, with 667 dp as the
        // design height below.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @OnClick({R.id.iv_back_bar, R.id.tv_number})
    @Override
    public void onClick(View v) {
        // The back icon asks before leaving, and tapping the counter opens the topic overview.
        switch (v.getId()) {
            case R.id.iv_back_bar:
                goAwayDialogShow();
                break;
            case R.id.tv_number:
                topicShowView.showView();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed; the activity closes only through the leave dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goAwayDialogShow();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nextQuestion(NextQuestionBean nextQuestionBean) {
//        上一次提交
        if (nextQuestionBean.getSubmittheanswer().equals("1")) {
            isEnd = true;
        }

        if (type.equals("1")) {
            if (isEnd) {
                // A final submission waits for confirmation; other answers go straight to the
                // next-question request.
                endDialogShow(nextQuestionBean);
            } else {
                mPresenter.getExamNextQuestion(nextQuestionBean);
            }
        } else {
            if (isEnd) {
                endDialogShow(nextQuestionBean);
            } else {
                mPresenter.getWorkNextQuestion(nextQuestionBean);
            }
        }
    }

    /**
     * Builds a fresh confirmation dialog on each call that cannot be dismissed by touching outside
     * it; the bean is held so it can be submitted on confirm.
     */
    private void endDialogShow(NextQuestionBean bean) {
        endDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_answering_end, false)
                .canceledOnTouchOutside(false)
                .build();
        endDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView content = (TextView) endDialog.findViewById(R.id.tv_content);
        TextView submit = (TextView) endDialog.findViewById(R.id.tv_submit);
        TextView cancel = (TextView) endDialog.findViewById(R.id.tv_cancel);
        content.setText("您已完成所有题目，是否提交？");
        submit.setText("提交答案");
        cancel.setText("取消");
        // Submit sends the held bean with isEnd still true, so its response runs toFinish.
        submit.setOnClickListener(v -> {
            endDialog.dismiss();
            if (type.equals("1")) {
                mPresenter.getExamNextQuestion(bean);
            } else {
                mPresenter.getWorkNextQuestion(bean);
            }
        });
        cancel.setOnClickListener(v -> {
            endDialog.dismiss();
            // Cancel clears isEnd, so the next answer continues normally instead of closing the
            // page.
            isEnd = false;
        });
        endDialog.show();
    }

    private void goAwayDialogShow() {
        // Reuses the end-dialog layout with leave-specific text and builds a new dialog for each
        // back press.
        goAwayDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_answering_end, false)
                .canceledOnTouchOutside(false)
                .build();
        goAwayDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView content = (TextView) goAwayDialog.findViewById(R.id.tv_content);
        TextView submit = (TextView) goAwayDialog.findViewById(R.id.tv_submit);
        TextView cancel = (TextView) goAwayDialog.findViewById(R.id.tv_cancel);
        content.setText("您还未提交答案，确定离开吗？");
        submit.setText("继续答题");
        cancel.setText("保存并离开");
        // "Continue answering" also clears isEnd, which drops any final submission that has not
        // been sent yet.
        submit.setOnClickListener(v -> {
            goAwayDialog.dismiss();
            isEnd = false;
        });
        cancel.setOnClickListener(v -> {
            goAwayDialog.dismiss();
            // "Save and leave" closes the activity through toFinish.
            toFinish();
        });
        goAwayDialog.show();
    }

    private void toFinish() {
        // Cancelling stops onTick from writing to tvCountdown after the activity has finished.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
    }
}
