/*
 * Shows one answered question at a time from a list of exam items. loadData hands the list to a
 * horizontal RecyclerView, and setScore writes the current item's type, score and 1-based number
 * into the two text views. The left and right arrows, and selectNum called from outside, move
 * mCurrentPosition, scroll the list to it and call setScore again. setScore also reports the
 * 1-based number through InCallBack. init must run in every constructor, because inflating the
 * layout and binding the fields is what makes the bound views non-null.
 */
package com.kd.education.ui.view.homework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.education.R;
import com.kd.education.bean.homework.LookPaperBean;
import com.kd.education.model.adapter.LookAnswerAdapter;
import com.kd.education.ui.view.HorizontalRecyclerView;

import java.util.List;

public class LookAnswerView extends LinearLayout {
    @BindView(R.id.tv_answer_type)
    TextView tvAnswerType;
    @BindView(R.id.iv_answer_left)
    ImageView ivAnswerLeft;
    @BindView(R.id.rv_choose)
    HorizontalRecyclerView rvChoose;
    @BindView(R.id.iv_answer_right)
    ImageView ivAnswerRight;
    @BindView(R.id.tv_answer_number)
    TextView tvAnswerNumber;
    private Unbinder unbinder;
    LookAnswerAdapter lookAnswerAdapter;
    /**
     * Zero-based index into the adapter's data. Every path that changes it ends in setScore, which
     * keeps the text views and the callback in step with it.
     */
    int mCurrentPosition = 0;
    private InCallBack inCallBack;

    public LookAnswerView(Context context) {
        super(context);
        init();
    }

    public LookAnswerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LookAnswerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setInCallBack(InCallBack inCallBack) {
        this.inCallBack = inCallBack;
    }

    private void init() {
        inflate(getContext(), R.layout.view_look_answer, this);
        unbinder = ButterKnife.bind(this);
    }

    public void viewUnbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void loadData(List<LookPaperBean.DataDTO.UmsExaminationUrlsDTO> umsExaminationUrlsDTOS) {
        // Horizontal finger scrolling is switched off, so the list moves only through the
        // scrollToPosition calls below and the shown item cannot drift away from mCurrentPosition.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvChoose.setLayoutManager(layoutManager);
        lookAnswerAdapter = new LookAnswerAdapter(umsExaminationUrlsDTOS);
        rvChoose.setAdapter(lookAnswerAdapter);
        // setScore reads the item at mCurrentPosition, so the list passed in needs more than
        // mCurrentPosition items; with the starting index 0, a list of one item is enough.
        setScore();

    }

    private void setScore() {
        LookPaperBean.DataDTO.UmsExaminationUrlsDTO data = lookAnswerAdapter.getData().get(mCurrentPosition);
        String statusName = data.getStatusName();
        tvAnswerType.setText("题型:" + statusName + "   得分：" + data.getScore() + "分");
        // Example: index 2 shows "第 3 题" and sends onPosition(3).
        tvAnswerNumber.setText("第 " + (mCurrentPosition + 1) + " 题");
        if (null != inCallBack)
            inCallBack.onPosition(mCurrentPosition + 1);
    }

    @OnClick({R.id.iv_answer_left, R.id.iv_answer_right})
    public void onClick(View view) {
        // Before loadData, or with no items, both arrows do nothing.
        if (lookAnswerAdapter == null || lookAnswerAdapter.getItemCount() <= 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_answer_left:
                //上一题

                if (mCurrentPosition == 0) {
                    ToastUtils.showShort("已经是第一题的答案了");
                    return;
                }
                // The index cannot go below 0, because the guard above returns at 0 and shows a
                // toast.
                mCurrentPosition -= 1;
                rvChoose.scrollToPosition(mCurrentPosition);
                setScore();
                break;
            case R.id.iv_answer_right:
                // With 5 items the last index is 4; at 4 a toast shows and the index stays, so it
                // never reaches getItemCount.
                if (lookAnswerAdapter != null && mCurrentPosition == lookAnswerAdapter.getItemCount() - 1) {
                    ToastUtils.showShort("已经是最后一题的答案了");
                    return;
                }
                mCurrentPosition += 1;
                rvChoose.scrollToPosition(mCurrentPosition);
                setScore();
                break;
        }
    }

    /**
     * The caller must pass a zero-based index below the item count, such as the position
     * PopSelectNum's callback reports, because setScore reads that item directly.
     */
    public void selectNum(int position) {
        rvChoose.scrollToPosition(position);
        mCurrentPosition = position;
        setScore();
    }

    /**
     * Receives the 1-based number of the question now shown, each time setScore runs.
     */
    public interface InCallBack {
        void onPosition(int pos);
    }
}
