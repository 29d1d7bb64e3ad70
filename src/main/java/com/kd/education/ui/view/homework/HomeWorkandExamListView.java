/*
 * Lists homework or exam papers under a title chosen by the caller and routes taps to a paper
 * screen or the pre-answer screen. Each refreshUI stores the type string, sets the title and
 * builds a fresh HomeworkListWorkAdapter on the given list, so the click handler reads the list
 * and type of the latest call. The bottom bar shows only when that list has at least one item.
 * refreshUI needs the views bound in init, and viewUnbind releases them.
 */
package com.kd.education.ui.view.homework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.education.R;
import com.kd.education.arouter.ArouterUtils;
import com.kd.education.bean.homework.HomeworkCourseBean;
import com.kd.education.model.adapter.HomeworkListWorkAdapter;
import com.kd.education.ui.view.VerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkandExamListView extends LinearLayout {

    private List<HomeworkCourseBean.Data> operatorList;

    @BindView(R.id.tv_undone_title)
    TextView tvUndoneTitle;

    @BindView(R.id.undone_recycler_view)
    VerticalRecyclerView undoneRecyclerView;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Read when a row is tapped, so it always holds the type passed to the latest refreshUI.
     */
    private String type;
    private HomeworkListWorkAdapter homeworkListWorkAdapter;

    private Unbinder unbinder;

    public HomeWorkandExamListView(Context context) {
        super(context);
        operatorList = new ArrayList<HomeworkCourseBean.Data>();
        init();
    }

    public HomeWorkandExamListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        operatorList = new ArrayList<HomeworkCourseBean.Data>();
        init();
    }

    public HomeWorkandExamListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        operatorList = new ArrayList<HomeworkCourseBean.Data>();
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_undone, this);
        // Must follow inflation, because binding throws if a required child is missing.
        unbinder = ButterKnife.bind(this);
    }


    /**
     * Each call replaces the previous adapter. The listener captures papers, so index i is looked
     * up in the same list this adapter displays.
     */
    private void initAdapter(List<HomeworkCourseBean.Data> papers) {
        homeworkListWorkAdapter = new HomeworkListWorkAdapter(papers);
        undoneRecyclerView.setAdapter(homeworkListWorkAdapter);
        homeworkListWorkAdapter.setEmptyView(R.layout.view_empty);
        homeworkListWorkAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            HomeworkCourseBean.Data data = papers.get(i);
            // "考试结束" only shows a toast with that text. "已提交" or "已批阅" opens a paper screen chosen
            // by status: 1 and 2 have their own, and any other status uses the third. Every other
            // type name opens the pre-answer screen.
            if (data.getTypeName().equals("考试结束")) {
                ToastUtils.showShort("考试结束");
            } else if (data.getTypeName().equals("已提交") || data.getTypeName().equals("已批阅")) {
                if (data.getStatus() == 1) {
                    ArouterUtils.toLookPaper1Activity(data, type);
                } else if (data.getStatus() == 2) {
                    ArouterUtils.toLookPaper2Activity(data, type);
                } else {
                    ArouterUtils.toLookPaper0Activity(data, type);
                }

            } else {
                ArouterUtils.toBeforeAnswerActivity(data, type);
            }
        });
    }

    public void refreshUI(List<HomeworkCourseBean.Data> papers, String title, String type) {
        this.type = type;
        tvUndoneTitle.setText(title);

        initAdapter(papers);

        // Null and empty lists both hide the bottom bar; for example, three papers show it.
        if (papers != null && papers.size() > 0) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
    }

    public void viewUnbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
