package com.kd.education.model.adapter;

import android.widget.ImageView;

import com.kd.education.R;
import com.kd.education.bean.homework.HomeworkCourseBean;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;

import java.util.List;

/**
 * Binds pending exams into item_undone_list rows, the same layout PendingHomeWorkAdapter uses,
 * with a three-state button icon.
 */
public class PendingExamAdapter extends EasyAdapter<HomeworkCourseBean.Data> {
    public PendingExamAdapter(List<HomeworkCourseBean.Data> data) {
        super(data, R.layout.item_undone_list);
    }

    @Override
    protected void bind(ViewHolder holder, HomeworkCourseBean.Data item, int position) {
        holder.setText(R.id.tv_grade,item.getExaminationname());
        // The time reads as "start ~ end"; a null start or end prints as "null".
        holder.setText(R.id.tv_time,item.getStarttime()+" ~ "+item.getEndtime());
        ImageView iv_type = (ImageView) holder.getView(R.id.iv_type);
        ImageView iv_btn = (ImageView) holder.getView(R.id.iv_btn);
        // getTypeName() and getStatusName() must be non-null because equals is called on them. Any
        // value other than the exact literals takes the else branch.
        if (item.getTypeName().equals("已提交")){
            iv_btn.setImageResource(R.drawable.icon_submitted);

        }else if (item.getTypeName().equals("继续答题")){
            iv_btn.setImageResource(R.drawable.icon_continue_answer);
        }else {
            iv_btn.setImageResource(R.drawable.icon_start_exam);
        }
        if (item.getStatusName().equals("答题卡")){
            iv_type.setImageResource(R.drawable.icon_answer_sheet);
        }else {
            iv_type.setImageResource(R.drawable.icon_ordinary);
        }
    }
}
