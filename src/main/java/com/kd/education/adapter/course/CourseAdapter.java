/*
 * Binds each schedule entry of a course list into an item_course row, showing the course name, its
 * chapter count followed by 节课 (lessons) and its total time followed by 分钟 (minutes); a chapter
 * count of 12 shows as "12节课".
 */
package com.kd.education.adapter.course;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kd.education.R;
import com.kd.education.bean.course.CourseListData;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseListData.DataDTO.ScheduleListDTO, BaseViewHolder> {
    public CourseAdapter(List<CourseListData.DataDTO.ScheduleListDTO> data) {
        super(R.layout.item_course, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CourseListData.DataDTO.ScheduleListDTO item) {
        helper.setText(R.id.tv_class_name, item.getCoursename());
        helper.setText(R.id.tv_course_class_name, item.getChapterCount()+"节课");
        helper.setText(R.id.tv_course_class_timer, item.getTimeSum()+"分钟");
    }

}
