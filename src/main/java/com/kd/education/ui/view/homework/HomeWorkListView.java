/*
 * Shows pending homework items from the operator list of the response in a list that starts
 * collapsed to two rows, with arrow icons to expand to all items or collapse back. refreshUI fills
 * operatorList, the list the PendingHomeWorkAdapter was built on, and the arrow handlers rebuild
 * it from allOperators while swapping which arrow is visible. Row taps choose an answering screen
 * from the row's type name and status and pass "2" as the kind argument, where ExamListView passes
 * "1". init binds the views, so refreshUI and the handlers need it to have run; viewUnbind
 * releases them.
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

public class HomeWorkListView extends LinearLayout {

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
     * Backing list given to the adapter in init; it is refilled in place and never reassigned, so
     * the adapter always reads this object.
     */
    private List<HomeworkCourseBean.Data> operatorList;
    /**
     * Full operator list from the last non-empty refresh; null after an empty one. The arrow
     * handlers skip while it is null.
     */
    private List<HomeworkCourseBean.Data> allOperators;

    public HomeWorkListView(Context context) {
        super(context);
        init();
    }

    public HomeWorkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeWorkListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating first is required, because bind throws when a required child id is missing.
        inflate(getContext(), R.layout.view_undone, this);
        unbinder = ButterKnife.bind(this);
        operatorList = new ArrayList<>();
        pendingHomeWorkAdapter = new PendingHomeWorkAdapter(operatorList);
        undoneRecyclerView.setAdapter(pendingHomeWorkAdapter);
        pendingHomeWorkAdapter.setEmptyView(R.layout.view_empty);
        // Index i points into operatorList, matching the rows on screen even when collapsed.
        // "开始答题" opens the pre-answer screen with the whole row; other rows open an answering
        // screen by id, with check true only for "已提交".
        pendingHomeWorkAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (operatorList.get(i).getTypeName().equals("开始答题")) {
                ArouterUtils.toBeforeAnswerActivity(operatorList.get(i), "2");
            } else {
                boolean check = operatorList.get(i).getTypeName().equals("已提交");
                // Status 2 has a dedicated screen; any other status is handed to the general
                // answering screen.
                if (operatorList.get(i).getStatus() == 2) {
                    ArouterUtils.toAnsweringStatus2Activity(operatorList.get(i).getId(), "2", check);
                } else {
                    ArouterUtils.toAnsweringActivity(operatorList.get(i).getId(), "2", operatorList.get(i).getStatus(), check);
                }
            }
        });
    }

    /**
     * getData() and getOperator() must be non-null. An empty list clears the rows, drops
     * allOperators and hides the arrows.
     */
    public void refreshUI(ExamAndHomeworkUndoneData examAndHomeworkUndoneData) {
        tvUndoneTitle.setText("待完成作业");
        // Cleared up front so an empty response leaves no rows from the previous refresh.
        operatorList.clear();
        if (!examAndHomeworkUndoneData.getData().getOperator().isEmpty()) {
            allOperators = examAndHomeworkUndoneData.getData().getOperator();
            int size = allOperators.size();
            // More than two entries: show only the first two, collapsed
            if (size > 2) {
                ivDown.setVisibility(VISIBLE);
                ivUp.setVisibility(GONE);
                for (int i = 0; i < 2; i++) {
                    operatorList.add(allOperators.get(i));
                }
            } else {
                // With one or two items all rows are shown and both arrows stay hidden.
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
        // One notify serves every branch, the empty one included.
        pendingHomeWorkAdapter.notifyDataSetChanged();
    }

    /**
     * Releases bound views and arrow listeners; a second call throws from the binding.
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
                // A tap on a hidden arrow does nothing. Collapsing copies indices 0 and 1, relying
                // on the up arrow being visible only after a list of more than two items was
                // expanded.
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
                // Expanding copies every item, e.g. 4 items give 4 rows, then shows the up arrow
                // for collapsing.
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
