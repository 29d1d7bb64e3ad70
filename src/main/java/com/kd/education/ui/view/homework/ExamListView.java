/*
 * Shows pending exam papers in a list that starts collapsed to two rows, with arrow icons that
 * expand it to all papers or collapse it back. refreshUI copies the paper list from the response
 * into operatorList, the list the PendingHomeWorkAdapter was built on, so the adapter shows
 * whatever operatorList holds after notifyDataSetChanged. The up and down handlers rebuild
 * operatorList from allOperators and swap which arrow is visible. The row click handler picks an
 * answering screen from the tapped row's type name and status, and every route here passes "1" as
 * the kind argument. init binds the views, so refreshUI and the handlers depend on it having run;
 * viewUnbind releases them.
 */
package com.kd.education.ui.view.homework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kd.education.R;
import com.kd.education.arouter.ArouterUtils;
import com.kd.education.bean.homework.ExamAndHomeworkUndoneData;
import com.kd.education.bean.homework.HomeworkCourseBean;
import com.kd.education.model.adapter.PendingHomeWorkAdapter;
import com.kd.education.ui.view.VerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ExamListView extends LinearLayout {

    @BindView(R.id.tv_undone_title)
    TextView tvUndoneTitle;

    @BindView(R.id.undone_recycler_view)
    VerticalRecyclerView undoneRecyclerView;

    @BindView(R.id.iv_up)
    ImageView ivUp;

    @BindView(R.id.iv_down)
    ImageView ivDown;

    private Unbinder unbinder;
    private PendingHomeWorkAdapter pendingHomeWorkAdapter;
    /**
     * Backing list handed to the adapter in init; it is only cleared and refilled in place, never
     * reassigned, so the adapter keeps reading this same object.
     */
    private List<HomeworkCourseBean.Data> operatorList;
    /**
     * Full paper list from the last non-empty refresh; null until then and after an empty one.
     * Both arrow handlers do nothing while it is null.
     */
    private List<HomeworkCourseBean.Data> allOperators;

    public ExamListView(Context context) {
        super(context);
        init();
    }

    public ExamListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExamListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation must come before bind, because binding looks up the inflated children by id
        // and throws on a missing one.
        inflate(getContext(), R.layout.view_undone, this);
        unbinder = ButterKnife.bind(this);
        operatorList = new ArrayList<>();
        pendingHomeWorkAdapter = new PendingHomeWorkAdapter(operatorList);
        undoneRecyclerView.setAdapter(pendingHomeWorkAdapter);
        pendingHomeWorkAdapter.setEmptyView(R.layout.view_empty);
        // Index i refers to operatorList, so it matches the visible rows even when collapsed. A
        // type name of "开始答题" goes to the pre-answer screen with the whole row; any other row goes
        // to an answering screen by id, with check true only for "已提交".
        pendingHomeWorkAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (operatorList.get(i).getTypeName().equals("开始答题")) {
                ArouterUtils.toBeforeAnswerActivity(operatorList.get(i), "1");
            } else {
                boolean check = operatorList.get(i).getTypeName().equals("已提交");
                // Status 2 has its own screen; every other status value is passed through to the
                // general answering screen.
                if (operatorList.get(i).getStatus() == 2) {
                    ArouterUtils.toAnsweringStatus2Activity(operatorList.get(i).getId(), "1", check);
                } else {
                    ArouterUtils.toAnsweringActivity(operatorList.get(i).getId(), "1", operatorList.get(i).getStatus(), check);
                }
            }
        });
    }

    /**
     * getData() and getPaper() must be non-null. An empty list clears the rows, drops
     * allOperators and hides the arrows.
     */
    public void refreshUI(ExamAndHomeworkUndoneData examAndHomeworkUndoneData) {
        tvUndoneTitle.setText("待完成考试");
        // Cleared before the branch so an empty response ends with zero rows rather than the
        // previous ones.
        operatorList.clear();
        if (!examAndHomeworkUndoneData.getData().getPaper().isEmpty()) {
            allOperators = examAndHomeworkUndoneData.getData().getPaper();
            int size = allOperators.size();
            // More than two entries: show only the first two, collapsed
            if (size > 2) {
                ivDown.setVisibility(VISIBLE);
                ivUp.setVisibility(GONE);
                for (int i = 0; i < 2; i++) {
                    operatorList.add(allOperators.get(i));
                }
            } else {
                // One or two papers are all shown and neither arrow appears, since there is
                // nothing to expand.
                ivDown.setVisibility(GONE);
                ivUp.setVisibility(GONE);
                for (int i = 0; i < allOperators.size(); i++) {
                    operatorList.add(allOperators.get(i));
                }
            }
        } else {
            allOperators = null;
            ivDown.setVisibility(GONE);
            ivUp.setVisibility(GONE);
        }
        // A single notify covers all three branches, including the empty one.
        pendingHomeWorkAdapter.notifyDataSetChanged();
    }

    /**
     * Releases bound views and arrow listeners; the binding throws if this runs a second time.
     */
    public void viewUnbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.iv_up, R.id.iv_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_up:
                // The visibility check turns a tap on a hidden arrow into a no-op. Collapsing
                // copies indices 0 and 1, which relies on the up arrow becoming visible only after
                // expanding a list of more than two papers.
                if (ivUp.getVisibility() == VISIBLE) {
                    if (allOperators != null) {
                        operatorList.clear();
                        for (int i = 0; i < 2; i++) {
                            operatorList.add(allOperators.get(i));
                        }
                        pendingHomeWorkAdapter.notifyDataSetChanged();
                        ivUp.setVisibility(GONE);
                        ivDown.setVisibility(VISIBLE);
                    }
                }
                break;
            case R.id.iv_down:
                // Expanding copies the whole list, e.g. 5 papers give 5 rows, then shows the up
                // arrow so the list can be collapsed again.
                if (ivDown.getVisibility() == VISIBLE) {
                    if (allOperators != null) {
                        operatorList.clear();
                        for (int i = 0; i < allOperators.size(); i++) {
                            operatorList.add(allOperators.get(i));
                        }
                        pendingHomeWorkAdapter.notifyDataSetChanged();
                        ivUp.setVisibility(VISIBLE);
                        ivDown.setVisibility(GONE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
