/*
 * Screen that pages through an exam or homework answer sheet. init loads page 1 from the exam
 * status endpoint when type is "1", otherwise from the homework one, and each status reply shows
 * the page either as a choice list or as one written answer with an optional photo. The left and
 * right arrows set plusMinus and save the current page; the save reply then moves pageNum by
 * plusMinus and loads that page, or closes the screen once isEnd or isLeave is set. A picked photo
 * is shown, handed to the presenter's loadUploadData, and the URL in the FeedBackUploadData kept
 * by onUploadData goes into each entry of the next save.
 */
package com.kd.education.ui.activity.homework;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.kd.education.R;
import com.kd.education.base.BaseStatusBarActivity;
import com.kd.education.bean.course.FeedBackUploadData;
import com.kd.education.bean.homework.AnsweringStatus2Bean;
import com.kd.education.bean.homework.ChoiceQuestionBean;
import com.kd.education.bean.homework.NextQuestionBean;
import com.kd.education.bean.homework.StartAnswerWorkBean;
import com.kd.education.contract.homework.detail.Contract;
import com.kd.education.model.adapter.AnsweringStatus2Adapter;
import com.kd.education.presenter.homework.AnsweringPresenter;
import com.kd.education.ui.view.VerticalRecyclerView;
import com.kd.education.utils.ImagePathUtils;
import com.kd.education.utils.ImageService;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnsweringStatus2Activity extends BaseStatusBarActivity<Contract.IAnsweringView, AnsweringPresenter> implements Contract.IAnsweringView {
    /**
     * Paper id from the Intent, sent as a string with every page request.
     */
    @Autowired
    int id;
    /**
     * "1" selects the exam endpoints and sends the paper id as paperId; any other value selects
     * homework and sends it as operatorId.
     */
    @Autowired
    String type;
    /**
     * True for a sheet already submitted: the title reads 已提交, photo taps are ignored and
     * etContent is made not focusable.
     */
    @Autowired
    boolean isSub;
    @BindView(R.id.tv_upload_photo)
    TextView tvUploadPhoto;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.iv_answer_left)
    ImageView ivAnswerLeft;
    @BindView(R.id.iv_answer_right)
    ImageView ivAnswerRight;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rv_answering_status2)
    VerticalRecyclerView rvAnsweringStatus2;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_write)
    LinearLayout llWrite;
    @BindView(R.id.tv_zhu_number)
    TextView tvZhuNumber;
    @BindView(R.id.tv_answer_score)
    TextView tvAnswerScore;
    @BindView(R.id.tv_answer_number)
    TextView tvAnswerNumber;

    /**
     * Holds the resolved local path of a picked image, then the uploaded URL (or the entry's saved
     * URL) once getUploadData runs.
     */
    String imagePath = null;
    /**
     * Set when right is pressed on the page holding the paper's last question. It marks the save
     * as a submission ("1") and makes the save reply close the screen; cancelling either dialog
     * clears it.
     */
    boolean isEnd = false;
    /**
     * When true, a successful save closes the screen (保存并离开).
     */
    boolean isLeave = false;
    /**
     * Total question count from the paper header, read only on the first status reply.
     */
    int countQuestion = 0;
    /**
     * Question number of the last entry on the current page; matching countQuestion means this is
     * the final page.
     */
    int endQuestion = 0;
    /**
     * 1-based page index. It changes only in the save reply, so a failed save leaves the page
     * where it was.
     */
    int pageNum = 1;
    /**
     * Step added to pageNum by the next save reply: -1 for left, 1 for right. Example: pageNum 3
     * and left pressed gives a save, then page 2 is requested.
     */
    int plusMinus = 0;
    /**
     * Lets only the first status reply fill the header and start the countdown, so moving between
     * pages doesn't restart the timer.
     */
    boolean isFirst = true;
    AnsweringStatus2Adapter answeringStatus2Adapter;
    /**
     * Last page reply. getUploadData reads the entries and their ChoiceQuestionBeans from it, the
     * same list the adapter was built from.
     */
    AnsweringStatus2Bean answeringStatus2BeanLocal;
    /**
     * Cleared on every page load, so an uploaded photo only goes with the page it was picked on.
     */
    FeedBackUploadData mFeedBackUploadData;
    /**
     * Option letters by index; an entry's getNumber must not exceed these nine letters.
     */
    private String[] displayStrs = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"};
    /**
     * Index 0 (对) is uploaded and matched as "0", index 1 (错) as "1".
     */
    private String[] judgeStrs = new String[]{"对", "错"};
    MaterialDialog goAwayDialog;
    MaterialDialog endDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_answering_status2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title text is the only marker of a submitted sheet; editing limits come later in the
        // status handlers.
        if (isSub) {
            tvTitleBar.setText("已提交");
        } else {
            tvTitleBar.setText("答题中");
        }
        tvType.setText("答题区");
        isFirst = true;
        // type must be set here. pageNum is 1 on the first call, so this always asks for the first
        // page.
        if (type.equals("1")) {
            mPresenter.getStartAnswerExamStatus(String.valueOf(pageNum), String.valueOf(id));
        } else {
            mPresenter.getStartAnswerWorkStatus(String.valueOf(pageNum), String.valueOf(id));
        }
        isEnd = false;
    }

    @Override
    protected AnsweringPresenter createPresenter() {
        return new AnsweringPresenter();
    }

    @Override
    public void onLoading() {
        // Shown while a request runs; both the failure and success callbacks dismiss it.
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
    public void onSuccessExamData(StartAnswerWorkBean data) {

    }

    @Override
    public void onSuccessWorkData(StartAnswerWorkBean data) {

    }

    /**
     * Shows one exam page. Null data is ignored. The first entry's status picks the layout for the
     * whole page: 1, 2 or 3 build a choice list for every entry, anything else shows only entry 0
     * as a written answer with its photo.
     */
    @Override
    public void onSuccessExamStatusData(AnsweringStatus2Bean data) {
        if (null != data) {
            // A submitted written answer stays visible but etContent can no longer take focus.
            if (isSub) {
                etContent.setFocusable(false);
            }
            // Drops the photo upload of the previous page so it isn't sent with this page's
            // entries.
            mFeedBackUploadData = null;
            answeringStatus2BeanLocal = data;
            // The header is filled only once, even though every page reply carries the paper.
            if (data.getData().getUmsExaminationPaper1() != null && isFirst) {
                isFirst = false;
                if (data.getData().getUmsExaminationPaper1().getName() != null) {
                    tvName.setText(data.getData().getUmsExaminationPaper1().getName());
                }
                // When both names are present, Examinationname wins because it is set last.
                if (data.getData().getUmsExaminationPaper1().getExaminationname() != null) {
                    tvName.setText(data.getData().getUmsExaminationPaper1().getExaminationname());
                }
                // A null time leaves the countdown text unchanged; an empty one means the paper
                // has no time limit.
                if (data.getData().getUmsExaminationPaper1().getTime() != null) {
                    if (data.getData().getUmsExaminationPaper1().getTime().isEmpty()) {
                        tvCountdown.setText("不限时");
                    } else {
                        setCountDownTimer(data.getData().getUmsExaminationPaper1().getTime());
                    }
                }

                countQuestion = data.getData().getUmsExaminationPaper1().getCountTi();
                tvNumber.setText("共" + countQuestion + "题");
            }
            List<AnsweringStatus2Bean.UmsExaminationUrls> umsExaminationUrls = data.getData().getUmsExaminationUrls();
            if (umsExaminationUrls != null && umsExaminationUrls.size() > 0) {
                // Entries are taken to be in question order, so the last one gives the page's
                // highest question number.
                endQuestion = umsExaminationUrls.get(umsExaminationUrls.size() - 1).getQuestion();
                int status = umsExaminationUrls.get(0).getStatus();//0文字描述 1单选 2多选 3判断
                // The choice layout is picked from entry 0 only; each entry then gets options by
                // its own status.
                if (status == 1 || status == 2 || status == 3) {
                    rvAnsweringStatus2.setVisibility(View.VISIBLE);
                    llWrite.setVisibility(View.GONE);
                    // A new adapter is made for each page rather than refreshing the old one.
                    answeringStatus2Adapter = null;
                    for (int i = 0; i < umsExaminationUrls.size(); i++) {
                        List<ChoiceQuestionBean> choiceQuestionBeans = new ArrayList<>();
                        // True/false entries always get exactly two options, checked when the
                        // saved answer equals "0" or "1".
                        if (umsExaminationUrls.get(i).getStatus() == 3) {
                            for (int j = 0; j < 2; j++) {
                                ChoiceQuestionBean choiceQuestionBean = new ChoiceQuestionBean();
                                // A saved answer ("0" or "1", as uploaded) restores the check state.
                                choiceQuestionBean.setCheck(umsExaminationUrls.get(i).getQuestionAnswer().equals(judgeStrs[j].equals("对") ? "0" : "1"));
                                choiceQuestionBean.setDisplayName(judgeStrs[j]);
                                choiceQuestionBean.setUploadName(judgeStrs[j].equals("对") ? "0" : "1");
                                choiceQuestionBeans.add(choiceQuestionBean);
                            }
                        } else {
                            // Choice entries get getNumber letters, each checked when the saved
                            // answer contains it. Example: saved "A,C" with getNumber 4 checks A
                            // and C and leaves B and D clear.
                            for (int j = 0; j < umsExaminationUrls.get(i).getNumber(); j++) {
                                ChoiceQuestionBean choiceQuestionBean = new ChoiceQuestionBean();
                                choiceQuestionBean.setCheck(umsExaminationUrls.get(i).getQuestionAnswer().contains(displayStrs[j]));
                                choiceQuestionBean.setDisplayName(displayStrs[j]);
                                choiceQuestionBean.setUploadName(displayStrs[j]);
                                choiceQuestionBeans.add(choiceQuestionBean);
                            }
                        }
                        // The options are stored on the entry itself, which is where getUploadData
                        // later reads the check states.
                        umsExaminationUrls.get(i).setChoiceQuestionBeans(choiceQuestionBeans);
                    }
                    answeringStatus2Adapter = new AnsweringStatus2Adapter(umsExaminationUrls);
                    rvAnsweringStatus2.setAdapter(answeringStatus2Adapter);
                } else {
                    rvAnsweringStatus2.setVisibility(View.GONE);
                    llWrite.setVisibility(View.VISIBLE);
                    answeringStatus2Adapter = null;
                    // A written page shows only entry 0's number, score, text and photo.
                    tvZhuNumber.setText(umsExaminationUrls.get(0).getQuestion() + "");
                    tvAnswerScore.setText("（" + umsExaminationUrls.get(0).getScore() + "分）");
                    // An empty saved answer clears text left over from an earlier written page.
                    if (umsExaminationUrls.get(0).getQuestionAnswer().isEmpty()) {
                        etContent.setText("");
                    } else {
                        etContent.setText(umsExaminationUrls.get(0).getQuestionAnswer());
                    }
                    // With no saved photo the upload prompt is shown instead of the image.
                    if (umsExaminationUrls.get(0).getUrl() == null || umsExaminationUrls.get(0).getUrl().isEmpty()) {
                        ivAnswer.setVisibility(View.GONE);
                        tvUploadPhoto.setVisibility(View.VISIBLE);
                    } else {
                        ivAnswer.setVisibility(View.VISIBLE);
                        tvUploadPhoto.setVisibility(View.GONE);
                        ImageService.loadImage(this, umsExaminationUrls.get(0).getUrl(), ImageService.getBannerOptions(), ivAnswer);
                    }
                }
                // Counts every entry in the reply, even on a written page where only one is shown.
                tvAnswerNumber.setText("本页共" + umsExaminationUrls.size() + "题");
            }
        }
    }

    /**
     * Homework version of onSuccessExamStatusData, with the same null, header and layout rules; it
     * reads the entry list before the header, which changes nothing.
     */
    @Override
    public void onSuccessWorkStatusData(AnsweringStatus2Bean data) {
        if (null != data) {
            // Same focus lock as the exam page for a submitted sheet.
            if (isSub) {
                etContent.setFocusable(false);
            }
            // Drops the previous page's photo upload, as for exams.
            mFeedBackUploadData = null;
            answeringStatus2BeanLocal = data;
            List<AnsweringStatus2Bean.UmsExaminationUrls> umsExaminationUrls = data.getData().getUmsExaminationUrls();
            // Header, countdown and total are set only on the first reply.
            if (data.getData().getUmsExaminationPaper1() != null && isFirst) {
                isFirst = false;
                if (data.getData().getUmsExaminationPaper1().getName() != null) {
                    tvName.setText(data.getData().getUmsExaminationPaper1().getName());
                }
                if (data.getData().getUmsExaminationPaper1().getExaminationname() != null) {
                    tvName.setText(data.getData().getUmsExaminationPaper1().getExaminationname());
                }
                // A null time leaves the countdown text; an empty time shows 不限时.
                if (data.getData().getUmsExaminationPaper1().getTime() != null) {
                    if (data.getData().getUmsExaminationPaper1().getTime().isEmpty()) {
                        tvCountdown.setText("不限时");
                    } else {
                        setCountDownTimer(data.getData().getUmsExaminationPaper1().getTime());
                    }
                }
                countQuestion = data.getData().getUmsExaminationPaper1().getCountTi();
                tvNumber.setText("共" + countQuestion + "题");
            }
            if (umsExaminationUrls != null && umsExaminationUrls.size() > 0) {
                // Entry 0's status picks the layout; endQuestion comes from the last entry.
                int status = umsExaminationUrls.get(0).getStatus();//0文字描述 1单选 2多选 3判断
                endQuestion = umsExaminationUrls.get(umsExaminationUrls.size() - 1).getQuestion();
                if (status == 1 || status == 2 || status == 3) {
                    rvAnsweringStatus2.setVisibility(View.VISIBLE);
                    llWrite.setVisibility(View.GONE);
                    answeringStatus2Adapter = null;
                    for (int i = 0; i < umsExaminationUrls.size(); i++) {
                        List<ChoiceQuestionBean> choiceQuestionBeans = new ArrayList<>();
                        // True/false: two options matched against "0" or "1".
                        if (umsExaminationUrls.get(i).getStatus() == 3) {
                            for (int j = 0; j < 2; j++) {
                                ChoiceQuestionBean choiceQuestionBean = new ChoiceQuestionBean();
                                choiceQuestionBean.setCheck(umsExaminationUrls.get(i).getQuestionAnswer().equals(judgeStrs[j].equals("对") ? "0" : "1"));
                                choiceQuestionBean.setDisplayName(judgeStrs[j]);
                                choiceQuestionBean.setUploadName(judgeStrs[j].equals("对") ? "0" : "1");
                                choiceQuestionBeans.add(choiceQuestionBean);
                            }
                        } else {
                            // One letter per option up to getNumber; a letter is checked when the
                            // saved answer contains it.
                            for (int j = 0; j < umsExaminationUrls.get(i).getNumber(); j++) {
                                ChoiceQuestionBean choiceQuestionBean = new ChoiceQuestionBean();
                                choiceQuestionBean.setCheck(umsExaminationUrls.get(i).getQuestionAnswer().contains(displayStrs[j]));
                                choiceQuestionBean.setDisplayName(displayStrs[j]);
                                choiceQuestionBean.setUploadName(displayStrs[j]);
                                choiceQuestionBeans.add(choiceQuestionBean);
                            }
                        }
                        umsExaminationUrls.get(i).setChoiceQuestionBeans(choiceQuestionBeans);
                    }
                    // Rebuilt for every page from the same entries that getUploadData reads.
                    answeringStatus2Adapter = new AnsweringStatus2Adapter(umsExaminationUrls);
                    rvAnsweringStatus2.setAdapter(answeringStatus2Adapter);
                } else {
                    rvAnsweringStatus2.setVisibility(View.GONE);
                    llWrite.setVisibility(View.VISIBLE);
                    answeringStatus2Adapter = null;
                    // Only entry 0 is shown on a written page.
                    tvZhuNumber.setText(umsExaminationUrls.get(0).getQuestion() + "");
                    tvAnswerScore.setText("（" + umsExaminationUrls.get(0).getScore() + "分）");
                    if (umsExaminationUrls.get(0).getQuestionAnswer().isEmpty()) {
                        etContent.setText("");
                    } else {
                        etContent.setText(umsExaminationUrls.get(0).getQuestionAnswer());
                    }
                    // No saved photo URL means the upload prompt is shown.
                    if (umsExaminationUrls.get(0).getUrl() == null || umsExaminationUrls.get(0).getUrl().isEmpty()) {
                        ivAnswer.setVisibility(View.GONE);
                        tvUploadPhoto.setVisibility(View.VISIBLE);
                    } else {
                        ivAnswer.setVisibility(View.VISIBLE);
                        tvUploadPhoto.setVisibility(View.GONE);
                        ImageService.loadImage(this, umsExaminationUrls.get(0).getUrl(), ImageService.getBannerOptions(), ivAnswer);
                    }
                }
                // Number of entries on this page.
                tvAnswerNumber.setText("本页共" + umsExaminationUrls.size() + "题");
            }
        }
    }

    @Override
    public void onUploadData(FeedBackUploadData data) {
        // Kept until the next page load; getUploadData puts its URL on every entry of the current
        // page.
        mFeedBackUploadData = data;
    }

    @Override
    public void onSuccessExamNextQuestion(StartAnswerWorkBean data) {

    }

    @Override
    public void onSuccessWorkNextQuestion(StartAnswerWorkBean data) {

    }

    /**
     * Reply to an exam page save; its body is not read. With isEnd or isLeave set the screen
     * closes, otherwise pageNum moves by plusMinus and that page is requested. Example: pageNum 2
     * and plusMinus 1 requests page 3.
     */
    @Override
    public void onSuccessExamStatusNextQuestion(AnsweringStatus2Bean data) {
        if (isEnd || isLeave) {
            toFinish();
        } else {
            pageNum += plusMinus;
            mPresenter.getStartAnswerExamStatus(String.valueOf(pageNum), String.valueOf(id));
        }
    }

    /**
     * Homework counterpart of the exam save reply: close on isEnd or isLeave, otherwise move
     * pageNum by plusMinus and load that page.
     */
    @Override
    public void onSuccessWorkStatusNextQuestion(AnsweringStatus2Bean data) {
        if (isEnd || isLeave) {
            toFinish();
        } else {
            pageNum += plusMinus;
            mPresenter.getStartAnswerWorkStatus(String.valueOf(pageNum), String.valueOf(id));
        }
    }

    /**
     * Parses time as a number of minutes and counts down once per second, stored in countDownTimer
     * so toFinish can cancel it. Example: "90" gives 5,400,000 ms.
     */
    private void setCountDownTimer(String time) {
        // whole minutes only: the value is truncated before scaling to milliseconds
        long timeMillis = Double.valueOf(time).longValue() * 60L * 1000L;
        countDownTimer = new CountDownTimer(timeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, the minutes left over and the seconds left
                // over. Example: 5,399,000 ms gives 1, 29 and 59.
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished); //获取当前时
                long minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(hours);
                long second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minute);
                StringBuilder sBuilder = new StringBuilder();
                // Each part under 10 gets a leading zero, so the example shows "01:29:59"; hours
                // of 100 or more are printed as they are.
                if (hours < 10) {
                    sBuilder.append("0" + hours);
                } else {
                    sBuilder.append(hours);
                }
                sBuilder.append(":");
                if (minute < 10) {
                    sBuilder.append("0" + minute);
                } else {
                    sBuilder.append(minute);
                }
                sBuilder.append(":");
                if (second < 10) {
                    sBuilder.append("0" + second);
                } else {
                    sBuilder.append(second);
                }
                tvCountdown.setText(sBuilder.toString());
            }

            @Override
            public void onFinish() {

            }
        };
        // Only called while the header is filled on the first reply, so at most one timer is
        // started per screen.
        countDownTimer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying an Intent are handled, and each is taken as the image picked
        // through getImagePath, which uses request code 0.
        if (null != data) {
            handleImageOnKitKat(data);
        }
    }

    public void getImagePath() {
        // Asks for storage write permission, then opens a picker for any image type. If the
        // permission is refused, nothing happens.
        PermissionX.init(this)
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
    @OnClick({R.id.iv_back_bar, R.id.iv_answer, R.id.tv_upload_photo, R.id.iv_answer_left, R.id.iv_answer_right})
    public void onClick(View view) {
        // Photo taps work only while their view is visible and the sheet is not submitted; the
        // arrows always save the page before moving.
        switch (view.getId()) {
            case R.id.iv_back_bar:
                goAwayDialogShow();
                break;
            case R.id.tv_upload_photo:
                if (tvUploadPhoto.getVisibility() == View.VISIBLE && !isSub) {
                    getImagePath();
                }
                break;
            case R.id.iv_answer:
                if (ivAnswer.getVisibility() == View.VISIBLE && !isSub) {
                    getImagePath();
                }
                break;
            case R.id.iv_answer_left:
                // plusMinus is set even on page 1, but no save is run there, so pageNum stays 1.
                plusMinus = -1;
                if (pageNum < 2) {
                    Toast.makeText(this, "当前已是第一页", Toast.LENGTH_SHORT).show();
                } else {
                    nextQuestion();
                }
                break;
            case R.id.iv_answer_right:
                plusMinus = 1;
                // Example: with 20 questions in the paper and question 20 as the last entry on
                // this page, right leads to the end dialog instead of a plain save.
                if (endQuestion == countQuestion) {
                    isEnd = true;
                }
                nextQuestion();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and opens the leave dialog instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goAwayDialogShow();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With isEnd set the user confirms first; otherwise the page is saved and the reply moves to
     * the next page.
     */
    public void nextQuestion() {
        if (isEnd) {
            endDialogShow();
        } else {
            savePage();
        }
    }

    /**
     * Sends the current page's answers to the exam or the homework endpoint, by type.
     */
    private void savePage() {
        if (type.equals("1")) {
            mPresenter.getExamStatus2NextQuestion(getUploadData());
        } else {
            mPresenter.getWorkStatus2NextQuestion(getUploadData());
        }
    }

    /**
     * Built fresh on each call. Confirming saves with isEnd still true, so each entry is sent with
     * "1" and the reply closes the screen; cancelling clears isEnd, so the next right press checks
     * the last page again.
     */
    private void endDialogShow() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_answering_end, false)
                .canceledOnTouchOutside(false);
        endDialog = builder.build();
        // The transparent window background lets the custom layout's own shape show.
        endDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView tvContent = (TextView) endDialog.findViewById(R.id.tv_content);
        TextView tvSure = (TextView) endDialog.findViewById(R.id.tv_submit);
        TextView tvCancel = (TextView) endDialog.findViewById(R.id.tv_cancel);
        tvContent.setText("您已完成所有题目，是否提交？");
        tvSure.setText("提交答案");
        tvCancel.setText("取消");
        tvSure.setOnClickListener(v -> {
            endDialog.dismiss();
            savePage();
        });
        tvCancel.setOnClickListener(v -> {
            endDialog.dismiss();
            isEnd = false;
        });
        endDialog.show();
    }

    /**
     * Uses the same layout as the end dialog, built fresh on each call.
     */
    private void goAwayDialogShow() {
        goAwayDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_answering_end, false)
                .canceledOnTouchOutside(false).build();
        goAwayDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView tvContent = (TextView) goAwayDialog.findViewById(R.id.tv_content);
        TextView tvSure = (TextView) goAwayDialog.findViewById(R.id.tv_submit);
        TextView tvCancel = (TextView) goAwayDialog.findViewById(R.id.tv_cancel);
        tvContent.setText("您还未提交答案，确定离开吗？");
        // The dialog's positive button keeps the user on the screen. The other button saves the
        // page, and the save's reply closes the screen through toFinish.
        tvSure.setText("继续答题");
        tvCancel.setText("保存并离开");
        tvSure.setOnClickListener(v -> {
            goAwayDialog.dismiss();
            // Clears isEnd, as cancelling the end dialog does, so staying doesn't turn the next
            // save into a submission.
            isEnd = false;
        });
        tvCancel.setOnClickListener(v -> {
            goAwayDialog.dismiss();
            // Set before the save so its reply closes the screen. The save is sent with "1" only
            // if isEnd is still set, otherwise with "0".
            isLeave = true;
            savePage();
        });
        goAwayDialog.show();
    }

    private void toFinish() {
        // Cancels the countdown, if one was started, so its ticks stop along with the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
    }

    /**
     * 4.4及以上系统使用这个方法处理图片
     *
     * @param data
     */
    public void handleImageOnKitKat(Intent data) {
        // Replaced, so an unresolved URI leads to a null path instead of the previous image.
        imagePath = ImagePathUtils.getImagePath(this, data.getData());
        // No path: nothing to show or upload.
        if (imagePath == null) {
            // The previous preview and the pending upload stay as they were.
            return;
        }
        //将图片添加到iamgeview
        displayImage(imagePath);
        // Hands the local path to the presenter for upload; the save uses the URL in
        // mFeedBackUploadData, which onUploadData sets.
        mPresenter.loadUploadData(imagePath);
    }


    /**
     * 根据图片路径显示图片
     *
     * @param imagePath
     */
    private void displayImage(String imagePath) {
        // Swaps the upload prompt for the preview, as a page with a saved photo does.
        ivAnswer.setVisibility(View.VISIBLE);
        tvUploadPhoto.setVisibility(View.GONE);
        ImageService.loadImage(this, imagePath, ImageService.getBannerOptions(), ivAnswer);
    }


    /**
     * Builds one entry for each item on the current page. Every written item gets the same text
     * box content, and every entry gets the photo uploaded on this page, or else its saved one.
     * The paper id is sent as paperId for exams and as operatorId for homework.
     */
    private List<NextQuestionBean> getUploadData() {
        // With no page loaded yet an empty list is sent.
        List<NextQuestionBean> beans = new ArrayList<>();
        if (null != answeringStatus2BeanLocal && answeringStatus2BeanLocal.getData().getUmsExaminationUrls() != null) {
            for (int i = 0; i < answeringStatus2BeanLocal.getData().getUmsExaminationUrls().size(); i++) {
                NextQuestionBean answeringUploadData = new NextQuestionBean();
                // Each entry's own status picks where its answer comes from, even on a page shown
                // as written.
                int status = answeringStatus2BeanLocal.getData().getUmsExaminationUrls().get(i).getStatus();//0文字描述 1单选 2多选 3判断
                if (status == 1 || status == 2 || status == 3) {
                    // Choice answers are rebuilt from the check states on the entry's
                    // ChoiceQuestionBeans.
                    answeringUploadData.setAnswer(getAnswer(answeringStatus2BeanLocal.getData().getUmsExaminationUrls().get(i).getChoiceQuestionBeans()));
                } else {
                    // Written answers all take the text box content, since only one is shown per
                    // page.
                    answeringUploadData.setAnswer(etContent.getText().toString());
                }
                // The entry's id ties the answer to the stored record.
                answeringUploadData.setAnswerId(answeringStatus2BeanLocal.getData().getUmsExaminationUrls().get(i).getId());
                if (type.equals("1")) {
                    answeringUploadData.setPaperId(answeringStatus2BeanLocal.getData().getUmsExaminationPaper1().getId());
                } else {
                    answeringUploadData.setOperatorId(answeringStatus2BeanLocal.getData().getUmsExaminationPaper1().getId());
                }
                answeringUploadData.setQuestion(answeringStatus2BeanLocal.getData().getUmsExaminationUrls().get(i).getQuestion());
                // Overwrites imagePath with the uploaded URL, or with the entry's saved URL if
                // nothing was uploaded for this page.
                imagePath = mFeedBackUploadData == null ? answeringStatus2BeanLocal.getData().getUmsExaminationUrls().get(i).getUrl() : mFeedBackUploadData.getData().getUrl();
                answeringUploadData.setUrl(imagePath);
                // "1" marks the final submission, sent only after the end dialog is confirmed; "0"
                // just saves the page.
                if (isEnd) {
                    answeringUploadData.setSubmittheanswer("1");
                } else {
                    answeringUploadData.setSubmittheanswer("0");
                }
                beans.add(answeringUploadData);
            }
        }
        return beans;
    }

    /**
     * Joins the upload names of checked options in list order, separated by commas, and drops the
     * trailing comma. Example: A and C checked gives "A,C,", returned as "A,C"; none checked gives
     * "".
     */
    private String getAnswer(List<ChoiceQuestionBean> choiceQuestionBeans) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < choiceQuestionBeans.size(); i++) {
            if (choiceQuestionBeans.get(i).isCheck()) {
                sb.append(choiceQuestionBeans.get(i).getUploadName());
                sb.append(",");
            }
        }
        // Without this strip a single pick such as 对 would be sent as "0," instead of "0".
        if (sb.toString().endsWith(",")) {
            return sb.substring(0, sb.length() - 1);
        } else {
            return sb.toString();
        }
    }
}
