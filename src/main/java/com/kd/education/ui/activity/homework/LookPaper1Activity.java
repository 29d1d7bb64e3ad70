/*
 * Shows a finished paper or homework in read-only form, rendering the questions in a
 * LookPaper1View instead of a scrolling list. init sets the title and asks LookPaperPresenter for
 * a paper when type is "1", or for homework otherwise. OnLookPaper then hands the whole bean to
 * the question view, loads getUmsExaminationUrls into the answer sheet and shows the score. Picks
 * from the answer sheet or from the number popup on tvNumber go through selectNum, which updates
 * the "n/total" label and mSelectNum. onDestroy releases the question view.
 */
package com.kd.education.ui.activity.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kd.education.R;
import com.kd.education.base.BaseActivity;
import com.kd.education.bean.homework.HomeworkCourseBean;
import com.kd.education.bean.homework.LookPaperBean;
import com.kd.education.contract.homework.look.Contract;
import com.kd.education.presenter.homework.LookPaperPresenter;
import com.kd.education.ui.view.homework.LookAnswerView;
import com.kd.education.ui.view.homework.LookPaper1View;
import com.kd.education.ui.view.homework.PopSelectNum;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

public class LookPaper1Activity extends BaseActivity<Contract.ILookPaperView, LookPaperPresenter> implements Contract.ILookPaperView {
    @BindView(R.id.iv_back_bar)
    ImageView ivBackBar;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.ll_countdown)
    LinearLayout llCountdown;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.view_look_questions)
    LookPaper1View viewLookQuestions;
    @BindView(R.id.view_choose_answer)
    LookAnswerView viewChooseAnswer;

    // Filled from the intent extras "data" and "type"
    HomeworkCourseBean.Data data;
    String type;

    /**
     * 1-based number of the current question. The popup receives it as the preselected entry, and
     * it starts at 1 to match the first label.
     */
    int mSelectNum = 1;
    /**
     * Stays 0 until a bean has loaded, so a popup opened before then is given a count of 0.
     */
    int mCount = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Any type other than "1" is treated as homework, and a null type throws on equals.
        if (type.equals("1")) {
            tvTitleBar.setText("试卷查看");
            mPresenter.getLookPaper("" + data.getId(), 1);
        }else{
            tvTitleBar.setText("作业查看");
            mPresenter.getLookOperator("" + data.getId(), 1);
        }
    }

    @Override
    protected LookPaperPresenter createPresenter() {
        return new LookPaperPresenter();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadSuccess() {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void OnLookPaper(LookPaperBean bean) {
        LookPaperBean.DataDTO.FenshuDTO fenshuDTO = bean.getData().getFenshu();
        tvTypeName.setText(fenshuDTO.getTypeName());
        tvName.setText("客观题得分 " + fenshuDTO.getDf() + "/" + fenshuDTO.getZf());

        // The question view gets the full bean, not just the URL list, and loads it through
        // loadUrlExamStateOne.
        viewLookQuestions.loadUrlExamStateOne(bean);
        viewChooseAnswer.loadData(bean.getData().getUmsExaminationUrls());
        mCount = bean.getData().getUmsExaminationUrls().size();
        // Shows "第  1/n   题目", where n is the entry count; for 20 entries the label reads "第  1/20
        // 题目".
        tvNumber.setText("第  "+1 +"/" + mCount + "   题目");

        // The lambda sets the label itself and then selectNum sets the same text again, so the
        // visible result equals a plain selectNum call.
        viewChooseAnswer.setInCallBack(num -> {
            int allCount = bean.getData().getUmsExaminationUrls().size();
            tvNumber.setText("第  " + num + "/" + allCount + "   题目");
            selectNum(num, allCount);
        });
    }

    /**
     * Unlike the list version, this doesn't move anything on screen except the label. mSelectNum
     * is what the next popup opens on.
     */
    private void selectNum(int num, int allCount) {
        tvNumber.setText("第  " + num + "/" + allCount + "   题目");
        mSelectNum = num;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is checked for null because the bindings may already have been cleared by the
        // time onDestroy runs.
        if(viewLookQuestions!=null) {
            viewLookQuestions.viewUnbind();
        }
    }

    @OnClick({R.id.iv_back_bar, R.id.tv_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_bar:
                finish();
                break;
            case R.id.tv_number:
                new XPopup.Builder(this).atView(view)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new PopSelectNum(this, mCount, mSelectNum, new PopSelectNum.InCallBack() {
                            @Override
                            public void onCallBack(int num) {
                                // A popup pick updates this activity and tells the answer sheet,
                                // so both agree on the current question.
                                selectNum(num, mCount);
                                viewChooseAnswer.selectNum(num);
                            }
                        }))
                        .show();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_look_paper;
    }
}
