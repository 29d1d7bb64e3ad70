/*
 * Shows a paper's details before answering begins: name, status, open window, question count,
 * total score, time limit and instructions. Starting sends the user to one of two answering
 * screens, chosen by the paper's status. The data and type fields must be injected from the intent
 * before init runs.
 */
package com.kd.education.ui.activity.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.kd.education.R;
import com.kd.education.arouter.ArouterUtils;
import com.kd.education.base.BaseActivity;
import com.kd.education.base.BasePresenter;
import com.kd.education.bean.homework.HomeworkCourseBean;

public class BeforeAnswerActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_exam_type)
    TextView tvExamType;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_answer_time)
    TextView tvAnswerTime;
    @BindView(R.id.tv_answer_know)
    TextView tvAnswerKnow;


    @Autowired(name = "data")
    HomeworkCourseBean.Data data;
    @Autowired(name = "type")
    String type;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen only displays the bean it was given and starts navigation.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_before_answer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Needs data to be non-null; each getter below would throw on a missing extra.
     */
    private void initView() {
        tvTitleBar.setText("答题前须知");
        tvName.setText(data.getExaminationname());
        tvExamType.setText(data.getStatusName());
        // The start and end times are shown on two lines, split by a newline.
        tvOpenTime.setText(data.getStarttime()+"\n"+data.getEndtime());
        // Question count and minutes get unit suffixes appended to the numbers.
        tvNumber.setText(data.getTiCount()+"题");
        // Adding an empty string turns the score into text, so setText never takes a number as a
        // resource id.
        tvTotal.setText(data.getScoreSum()+"");
        tvAnswerTime.setText(data.getTime()+"分钟");
        tvAnswerKnow.setText(data.getDelty());
    }

    @OnClick({R.id.iv_back_bar, R.id.iv_start_answer, R.id.tv_cancel})
    public void onClick(View view) {

        int id = view.getId();
        switch (id) {
            // The back icon and the cancel text both just close this screen.
            case R.id.iv_back_bar:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_start_answer:
                //试卷状态2的跳转的是不同的页面
                if (data.getStatus() == 2) {
                    // Status 2 opens AnsweringStatus2Activity. Any other status opens
                    // AnsweringActivity and passes that status along, with the same id and type.
                    ArouterUtils.toAnsweringStatus2Activity(data.getId(), type, false);
                } else {
                    ArouterUtils.toAnsweringActivity(data.getId(), type, data.getStatus(), false);
                }

                // The screen closes after navigating, so going back from the answering screen
                // skips this page.
                finish();
                break;
        }

    }
}
