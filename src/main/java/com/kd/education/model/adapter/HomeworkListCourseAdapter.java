/*
 * Lists course names in item_homework_list_course. The checked course gets white text on the
 * bule_my background, and the others get text_999 text on a transparent background. Colours are
 * resolved through the Context given at construction. The check flag lives in each bean and is not
 * changed here.
 */
package com.kd.education.model.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kd.education.R;
import com.kd.education.bean.homework.HomeworkListLeftBean;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomeworkListCourseAdapter extends EasyAdapter<HomeworkListLeftBean.UmsCourseStudents> {
    private Context mContext;

    public HomeworkListCourseAdapter(List<HomeworkListLeftBean.UmsCourseStudents> datas, Context mContext) {
        super(datas, R.layout.item_homework_list_course);
        this.mContext = mContext;
    }

    @Override
    protected void bind(@NotNull ViewHolder holder, @NotNull HomeworkListLeftBean.UmsCourseStudents item, int position) {
        TextView tv_course_name = (TextView) holder.getView(R.id.tv_course_name);
        tv_course_name.setText(item.getCoursename());
        // Both branches set the colour and the background, so a recycled row never keeps another
        // course's highlight.
        if (item.isCheck()) {
            tv_course_name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_course_name.setBackgroundResource(R.color.bule_my);
        } else {
            tv_course_name.setTextColor(ContextCompat.getColor(mContext, R.color.text_999));
            tv_course_name.setBackgroundResource(R.color.transparent);
        }
    }


}
