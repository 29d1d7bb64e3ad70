/*
 * Shows a finished paper or homework in read-only form. init sets the title and asks
 * LookPaperPresenter for a paper when type is "1", or for homework otherwise, using the id from
 * data. When a LookPaperBean arrives in OnLookPaper, it fills a horizontal list and the answer
 * sheet view from the same getUmsExaminationUrls entries and shows the score line. Two sources
 * pick a question: the answer sheet's callback and a number picker opened from tvNumber. Both go
 * through selectNum, which keeps mSelectNum, the "n/total" label and the list position in step.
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

import com.kd.education.R;
import com.kd.education.base.BaseActivity;
import com.kd.education.bean.homework.HomeworkCourseBean;
import com.kd.education.bean.homework.LookPaperBean;
import com.kd.education.contract.homework.look.Contract;
import com.kd.education.model.adapter.LookAnswerStatusAdapter;
import com.kd.education.presenter.homework.LookPaperPresenter;
import com.kd.education.ui.view.HorizontalRecyclerView;
import com.kd.education.ui.view.homework.LookAnswerView;
import com.kd.education.ui.view.homework.PopSelectNum;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

public class LookPaper0Activity extends BaseActivity<Contract.ILookPaperView, LookPaperPresenter> implements Contract.ILookPaperView {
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
    @BindView(R.id.view_look_rec)
    HorizontalRecyclerView viewLookRec;
    @BindView(R.id.view_choose_answer)
    LookAnswerView viewChooseAnswer;

    // Filled from the intent extras "data" and "type"
    HomeworkCourseBean.Data data;
    String type;

    /**
     * 1-based number of the question on show. It starts at 1 to match the "1/total" label set
     * after loading, and the popup receives it as the preselected entry.
     */
    int mSelectNum = 1;
    /**
     * Question count from the last loaded bean. It stays 0 until OnLookPaper runs, so a popup
     * opened before then is given a count of 0.
     */
    int mCount = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        // type "1" selects the paper title and request, and any other value selects homework.
        // Because equals is called on type, a null type throws here.
        if (type.equals("1")) {
            tvTitleBar.setText("试卷查看");
            // String concatenation turns the numeric id into the text argument the presenter calls
            // take.
            mPresenter.getLookPaper("" + data.getId(), 1);
        } else {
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
        // Both scroll directions are switched off so the user can't swipe between questions. The
        // list then moves only through scrollToPosition in selectNum.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {//禁止垂直方向滑动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {//禁止水平方向水平滑动
                return false;
            }
        };
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewLookRec.setLayoutManager(mLinearLayoutManager);
        // The list gets one item per entry of getUmsExaminationUrls, and selectNum relies on that
        // order when it scrolls to position num - 1.
        LookAnswerStatusAdapter adapter = new LookAnswerStatusAdapter(bean.getData().getUmsExaminationUrls());
        viewLookRec.setAdapter(adapter);

        LookPaperBean.DataDTO.FenshuDTO fenshuDTO = bean.getData().getFenshu();
        tvTypeName.setText(fenshuDTO.getTypeName());
        // Joins df and zf with a slash after the objective-score label, so df 8 and zf 10 show
        // "客观题得分 8/10".
        tvName.setText("客观题得分 " + fenshuDTO.getDf() + "/" + fenshuDTO.getZf());

        viewChooseAnswer.loadData(bean.getData().getUmsExaminationUrls());
        // mCount is kept so the popup in onClick can size itself without the bean.
        mCount = bean.getData().getUmsExaminationUrls().size();
        tvNumber.setText("第  1/" + mCount + "   题目");
        // The lambda keeps bean and rereads the list size on each pick. It updates this activity's
        // label, list and mSelectNum, but doesn't call back into the answer sheet.
        viewChooseAnswer.setInCallBack(num -> selectNum(num, bean.getData().getUmsExaminationUrls().size()));
    }

    /**
     * Converts a 1-based question number into the label text and a 0-based list position. For
     * example, num 3 with allCount 12 shows "第  3/12   题目" and scrolls to item 2.
     */
    private void selectNum(int num, int allCount) {
        tvNumber.setText("第  " + num + "/" + allCount + "   题目");
        viewLookRec.scrollToPosition(num - 1);// 跳转到指定行
        mSelectNum = num;
    }

    @OnClick({R.id.iv_back_bar, R.id.tv_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_bar:
                finish();
                break;
            case R.id.tv_number:
                // Opens the number picker below tvNumber, offering mCount numbers with mSelectNum
                // preselected.
                new XPopup.Builder(this).atView(view)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new PopSelectNum(this, mCount, mSelectNum, new PopSelectNum.InCallBack() {
                            @Override
                            public void onCallBack(int num) {
                                // A pick from the popup updates this activity's state and also
                                // tells the answer sheet, so both show the same question.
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
        return R.layout.activity_look_paper0;
    }
}
