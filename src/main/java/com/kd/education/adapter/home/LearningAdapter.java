/*
 * Shows learning statistics as equally wide tiles. The value on each tile comes from the data
 * list, while its caption and background are picked by adapter position from two fixed four-entry
 * lists.
 */
package com.kd.education.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kd.education.R;
import com.kd.education.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class LearningAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Captions and backgrounds match the data by index, so the data list must hold at most four
     * items; otherwise convert throws IndexOutOfBoundsException.
     */
    List<String> learningDec = new ArrayList<>();
    List<Integer> learningBg = new ArrayList<>();
    int tempPx;

    public LearningAdapter(List<String> data) {
        super(R.layout.item_learning, data);
        learningDec.add("学习课程");
        learningDec.add("学习次数");
        learningDec.add("已学习(分钟)");
        learningDec.add("待提交作业");

        learningBg.add(R.drawable.shape_learning_course_bg);
        learningBg.add(R.drawable.shape_learning_num_bg);
        learningBg.add(R.drawable.shape_learning_time_bg);
        learningBg.add(R.drawable.shape_learning_homework_bg);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();
        // Each tile's width is the screen width minus three 14dp gaps and 32dp of outer margin,
        // split four ways by integer division. It is recomputed on every bind.
        tempPx = (DensityUtils.getScreenWidth(getContext()) - (DensityUtils.dip2px(getContext(),14)*3) - DensityUtils.dip2px(getContext(),32))/4;
        helper.setText(R.id.tv_learning_num, item);
        helper.setText(R.id.tv_learning_dec, learningDec.get(position));

        helper.itemView.getLayoutParams().width = tempPx;

        helper.itemView.setBackgroundResource(learningBg.get(position));
    }
}
