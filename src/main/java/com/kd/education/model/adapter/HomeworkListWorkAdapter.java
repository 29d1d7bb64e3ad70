/*
 * Binds each homework entry of item_homework_list_worklist: its name, a "start ~ end" time range,
 * the type name on the button, and an icon chosen from the status name. Each bind is also logged
 * with its layout position.
 */
package com.kd.education.model.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kd.education.R;
import com.kd.education.bean.homework.HomeworkCourseBean;

import java.util.List;

public class HomeworkListWorkAdapter extends BaseQuickAdapter<HomeworkCourseBean.Data, BaseViewHolder> {
    public HomeworkListWorkAdapter(List<HomeworkCourseBean.Data> data) {
        super(R.layout.item_homework_list_worklist, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HomeworkCourseBean.Data it) {
        LogUtils.e("------------------------->>" + it.getTypeName() + "----->" + it.getExaminationname() + "--->" + baseViewHolder.getLayoutPosition());
            baseViewHolder.setText(R.id.tv_grade, it.getExaminationname());
            // For example, start "08:00" and end "09:00" show as "08:00 ~ 09:00"; the values are
            // joined exactly as returned.
            baseViewHolder.setText(R.id.tv_time, it.getStarttime() + " ~ " + it.getEndtime());
            ImageView iv_type = baseViewHolder.getView(R.id.iv_type);

            baseViewHolder.setText(R.id.tv_btn, it.getTypeName());
            // equals is called on getStatusName(), so it must not be null. Only the exact
            // answer-sheet label selects icon_answer_sheet; any other value gets icon_ordinary.
            if (it.getStatusName().equals("答题卡")) {
                iv_type.setImageResource(R.drawable.icon_answer_sheet);
            } else  {
                iv_type.setImageResource(R.drawable.icon_ordinary);
            }

    }
}
