/*
 * Shows one page of a paper or a homework assignment at a time. init calls requestPresenter, which
 * picks the paper or the homework request from type and asks for page mPageNum. OnLookPaper turns
 * each question's comma-separated answer strings into option rows with type codes. It binds those
 * rows to LookAnswerStatus2Adapter and fills the score and count texts. The arrow clicks change
 * mPageNum and request again, using mLookPaperBean and mCountTi from the last response to decide
 * whether a next page exists.
 */
package com.kd.education.ui.activity.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.education.R;
import com.kd.education.base.BaseActivity;
import com.kd.education.bean.homework.HomeworkCourseBean;
import com.kd.education.bean.homework.LookPaperBean;
import com.kd.education.bean.homework.LookPaperStatus2Bean;
import com.kd.education.contract.homework.look.Contract;
import com.kd.education.model.adapter.LookAnswerStatus2Adapter;
import com.kd.education.presenter.homework.LookPaperPresenter;
import com.kd.education.ui.view.VerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LookPaper2Activity extends BaseActivity<Contract.ILookPaperView, LookPaperPresenter>
        implements Contract.ILookPaperView {
    /**
     * Its id selects the record to fetch. It must be non-null by the time init runs.
     */
    @Autowired
    HomeworkCourseBean.Data data;
    /**
     * Any value other than "1" takes the homework branch, and a null value throws in
     * requestPresenter.
     */
    @Autowired
    String type;  //1:试卷查看  2：作业查看

    @BindView(R.id.iv_back_bar)
    ImageView ivBackBar;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.ll_countdown)
    LinearLayout llCountdown;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rv_answering_status2)
    VerticalRecyclerView rvAnsweringStatus2;
    @BindView(R.id.iv_answer_left)
    ImageView ivAnswerLeft;
    @BindView(R.id.tv_answer_number)
    TextView tvAnswerNumber;
    @BindView(R.id.iv_answer_right)
    ImageView ivAnswerRight;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_look_paper2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Requests page 1 straight away. requestPresenter writes to tvTitleBar, so the views must
        // already be bound at this point.
        requestPresenter();
    }

    /**
     * These are the option letters for choice questions. There are nine of them, so a question's
     * number must be at most 9.
     */
    private String[] displayStrs = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};
    /**
     * These are the labels for judgement questions. There are two of them, so a judgement
     * question's number must be at most 2.
     */
    private String[] judgeStrs = {"对", "错"};
    /**
     * Holds the last page received. It stays null until the first response arrives, and the
     * next-page click checks for that.
     */
    private LookPaperBean mLookPaperBean;
    /**
     * Holds the total question count for the whole paper, not just the current page.
     */
    private int mCountTi;
    /**
     * Holds the 1-based page to request. Only the arrow clicks change it.
     */
    private int mPageNum = 1;

    /**
     * Sets the title for the mode, then requests page mPageNum for data.getId(). The id is turned
     * into text by string concatenation.
     */
    private void requestPresenter() {
        if (type.equals("1")) {  //试卷查看
            tvTitleBar.setText("试卷查看");
            mPresenter.getLookPaper(data.getId() + "", mPageNum);
        } else {   //作业查看
            tvTitleBar.setText("作业查看");
            mPresenter.getLookOperator(data.getId() + "", mPageNum);
        }
    }

    @Override
    protected LookPaperPresenter createPresenter() {
        return new LookPaperPresenter();
    }

    @Override
    public void onLoading() {

    }

    /**
     * Builds option rows for every status 1, 2 or 3 question and attaches them to that question's
     * DTO; questions with any other status get no rows. Each option starts as type "0", becomes
     * "2" when listed in questionAnswer, and becomes "1" when listed in answer. The "1" check runs
     * last, so it wins when an option appears in both.
     */
    @Override
    public void OnLookPaper(LookPaperBean lookPaperBean) {
        // Kept so the next-page click can read the last question on this page.
        mLookPaperBean = lookPaperBean;
        List<LookPaperBean.DataDTO.UmsExaminationUrlsDTO> dataList = lookPaperBean.getData().getUmsExaminationUrls();
        for (int i = 0; i < dataList.size(); i++) {
            LookPaperBean.DataDTO.UmsExaminationUrlsDTO dataDTO = dataList.get(i);
            int status = dataDTO.getStatus();

            if (status == 1 || status == 2) {
                LookPaperStatus2Bean answerStatusBean = new LookPaperStatus2Bean();
                answerStatusBean.setStatusName(dataDTO.getStatusName());
                answerStatusBean.setStatus(status);
                answerStatusBean.setDataNames(new ArrayList<>());
                List<LookPaperStatus2Bean.DataName> answerNameList = answerStatusBean.getDataNames();

                // A count of 0 falls back to four options, A to D.
                int number = dataDTO.getNumber() == 0 ? 4 : dataDTO.getNumber();

                for (int k = 0; k < number; k++) {
                    LookPaperStatus2Bean.DataName answerName = new LookPaperStatus2Bean.DataName();
                    answerName.setName(displayStrs[k]);
                    answerName.setType("0");
                    answerNameList.add(answerName);
                }

                // String.split drops trailing empty strings, so the length is 0 only when answer
                // is nothing but commas, such as ",". An empty answer gives one empty element
                // instead, and that element matches no letter.
                String[] answers = dataDTO.getAnswer().split(",");
                if (answers.length == 0) {
                    answers = new String[1];
                    answers[0] = dataDTO.getQuestionAnswer();
                }

                String[] questionAnswers = dataDTO.getQuestionAnswer().split(",");
                // Example with options A to D, answer "B" and questionAnswer "A,B": A ends as "2",
                // B ends as "1", and C and D stay "0".
                for (int k = 0; k < answerNameList.size(); k++) {
                    LookPaperStatus2Bean.DataName answerName = answerNameList.get(k);

                    for (int s = 0; s < questionAnswers.length; s++) {
                        if (answerName.getName().equals(questionAnswers[s])) {
                            answerName.setType("2");
                        }
                    }

                    for (int s = 0; s < answers.length; s++) {
                        if (answerName.getName().equals(answers[s])) {
                            answerName.setType("1");
                        }
                    }
                }
                dataDTO.setLookPaperStatus2Beans(answerStatusBean);
            }

            if (status == 3) {
                // A count of 0 falls back to both judgement labels.
                int number = dataDTO.getNumber() == 0 ? 2 : dataDTO.getNumber();
                LookPaperStatus2Bean answerStatusBean = new LookPaperStatus2Bean();
                answerStatusBean.setStatus(status);
                answerStatusBean.setStatusName(dataDTO.getStatusName());
                answerStatusBean.setDataNames(new ArrayList<>());
                List<LookPaperStatus2Bean.DataName> answerNameList = answerStatusBean.getDataNames();
                for (int j = 0; j < number; j++) {
                    LookPaperStatus2Bean.DataName answerName = new LookPaperStatus2Bean.DataName();
                    answerName.setName(judgeStrs[j]);
                    answerName.setType("0");
                    answerNameList.add(answerName);
                }

                String judgment = "";
                // An answer of "0" maps to the first label; any other value, including an empty
                // one, maps to the second.
                if (dataDTO.getAnswer().equals("0")) {
                    judgment = "对";
                } else {
                    judgment = "错";
                }

                for (int j = 0; j < answerNameList.size(); j++) {
                    LookPaperStatus2Bean.DataName answerName = answerNameList.get(j);

                    // When statusName is "0", only the matching label gets "1" and the loop stops
                    // there. Otherwise the matching label gets "1", and each other label gets "2"
                    // unless questionAnswer is empty.
                    if (dataDTO.getStatusName().equals("0")) {
                        if (answerName.getName().equals(judgment)) {
                            answerName.setType("1");
                            break;
                        }
                    } else {
                        if (answerName.getName().equals(judgment)) {
                            answerName.setType("1");
                        } else {
                            if (!dataDTO.getQuestionAnswer().isEmpty()) {
                                answerName.setType("2");
                            }
                        }
                    }
                }

                dataDTO.setLookPaperStatus2Beans(answerStatusBean);
            }
        }

        // A fresh layout manager and adapter are set on every response, so paging replaces the
        // list rather than appending to it.
        LinearLayoutManager answerManager = new LinearLayoutManager(mContext);
        answerManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAnsweringStatus2.setLayoutManager(answerManager);
        LookAnswerStatus2Adapter lookAnswer2Adapter = new LookAnswerStatus2Adapter(dataList);
        rvAnsweringStatus2.setAdapter(lookAnswer2Adapter);

        LookPaperBean.DataDTO.FenshuDTO fenshu = mLookPaperBean.getData().getFenshu();
        tvTypeName.setText(fenshu.getTypeName());
        // The caption depends on typeName. When it equals "已批阅" the caption is the total score,
        // and otherwise it is the objective score, both written as df/zf.
        if ("已批阅".equals(fenshu.getTypeName())) {
            tvName.setText("总得分" + fenshu.getDf() + "/" + fenshu.getZf());
        } else {
            tvName.setText("客观题得分" + fenshu.getDf() + "/" + fenshu.getZf());
        }

        // This count covers only the current page, while tvNumber shows the whole paper's total.
        tvAnswerNumber.setText("本页共" + dataList.size() + "题");

        // Question1 is used when present. When it is absent, paper1 supplies the total and must be
        // non-null.
        if (mLookPaperBean.getData().getUmsExaminationQuestion1() == null) {
            mCountTi = mLookPaperBean.getData().getUmsExaminationPaper1().getCountTi();
        } else {
            mCountTi = mLookPaperBean.getData().getUmsExaminationQuestion1().getCountTi();
        }
        tvNumber.setText("共 " + mCountTi + " 题");
    }

    @Override
    public void onLoadSuccess() {

    }

    @Override
    public void onLoadFailed() {

    }

    @OnClick({R.id.iv_back_bar, R.id.iv_answer_left, R.id.iv_answer_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_bar:
                finish();
                break;
            case R.id.iv_answer_left:
                if (mPageNum == 1) {
                    ToastUtils.showShort("第一页数据");
                    return;
                }
                mPageNum--;
                requestPresenter();
                break;
            case R.id.iv_answer_right:
                // The next page exists while the last question number on this page is below the
                // total. Example: total 20, last question 10 gives page 2; last question 20 shows
                // the toast. Before a page has loaded there is nothing to page on from.
                if (mLookPaperBean == null) {
                    return;
                }
                List<LookPaperBean.DataDTO.UmsExaminationUrlsDTO> dataList = mLookPaperBean.getData().getUmsExaminationUrls();
                // Reads the last element of the list, so the loaded page must contain at least one
                // question.
                LookPaperBean.DataDTO.UmsExaminationUrlsDTO dataDTO = dataList.get(dataList.size() - 1);
                if (dataDTO.getQuestion() < mCountTi) {
                    mPageNum++;
                    requestPresenter();
                } else {
                    ToastUtils.showShort("最后一页数据");
                }
                break;
            default:
                break;
        }
    }
}
