/*
 * Fills item_undone_list rows through BaseQuickAdapter's convert callback. Each row shows the
 * examination name, a start–end time range, a button icon chosen from the item's type name, and a
 * tag icon chosen from its status name.
 */
package com.kd.education.model.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kd.education.R;
import com.kd.education.bean.homework.HomeworkCourseBean;

import java.util.List;

/**
 * BaseQuickAdapter version of the pending list, with the same three button states as
 * PendingExamAdapter.
 */
public class PendingHomeWorkAdapter extends BaseQuickAdapter<HomeworkCourseBean.Data, BaseViewHolder> {

    public PendingHomeWorkAdapter(List<HomeworkCourseBean.Data> data) {
        super(R.layout.item_undone_list, data);
    }

    /**
     * Both ImageViews get an image on every branch below, so a recycled row never keeps the
     * previous item's icons.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeworkCourseBean.Data item) {
        helper.setText(R.id.tv_grade, item.getExaminationname());
        // Start and end are joined with " ~ ": start "9:00" and end "10:00" give "9:00 ~ 10:00". A
        // null part is printed as the text "null".
        helper.setText(R.id.tv_time, item.getStarttime() + " ~ " + item.getEndtime());
        ImageView iv_type = helper.getView(R.id.iv_type);
        ImageView iv_btn = helper.getView(R.id.iv_btn);
        // getTypeName() must be non-null. Only the two exact literals select icon_submitted or
        // icon_continue_answer. Every other value shows icon_start_exam.
        if (item.getTypeName().equals("已提交")) {
            iv_btn.setImageResource(R.drawable.icon_submitted);

        } else if (item.getTypeName().equals("继续答题")) {
            iv_btn.setImageResource(R.drawable.icon_continue_answer);
        } else {
            iv_btn.setImageResource(R.drawable.icon_start_exam);
        }
        // getStatusName() must also be non-null. Only the one literal gives icon_answer_sheet, and
        // any other status gets icon_ordinary.
        if (item.getStatusName().equals("答题卡")) {
            iv_type.setImageResource(R.drawable.icon_answer_sheet);
        } else {
            iv_type.setImageResource(R.drawable.icon_ordinary);
        }
    }
}
