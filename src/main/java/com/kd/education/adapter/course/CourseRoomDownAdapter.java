/*
 * Lists a course room's downloadable files in item_pop_down_course rows with each file's name and
 * human-readable size. It registers ll_course_download so that taps on it reach the item-child
 * click listener.
 */
package com.kd.education.adapter.course;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kd.education.R;
import com.kd.education.bean.course.CourseDownData;

import java.text.DecimalFormat;
import java.util.List;

public class CourseRoomDownAdapter extends BaseQuickAdapter<CourseDownData.DataDTO, BaseViewHolder> {
    public CourseRoomDownAdapter(List<CourseDownData.DataDTO> data) {
        super(R.layout.item_pop_down_course, data);
        addChildClickViewIds(R.id.ll_course_download);
    }
    @Override
    protected void convert(BaseViewHolder helper, CourseDownData.DataDTO item) {
        helper.setText(R.id.tv_course_name, item.getName());
        helper.setText(R.id.tv_course_size, formatSize(item.getSize()));
    }


    /**
     * Treats size as bytes and picks the largest unit whose quotient reaches 1, formatted with two
     * decimals. 1536 gives 1536/1024 = 1.5, so "1.50KB   ". Below 1024 the raw double is printed,
     * such as "512.0B   ". The three trailing spaces are part of every result.
     */
    public String formatSize(double size){
        DecimalFormat df = new DecimalFormat("0.00");
        long gb = 1024*1024*1024;//定义GB的计算常量
        long mb = 1024*1024;//定义MB的计算常量
        long kb = 1024;//定义KB的计算常量
        if(size/gb>=1){
            return df.format(size/gb)+"GB   ";//如果当前Byte的值大于等于1GB
        }else if(size/mb>=1){
            return df.format(size/mb)+"MB   ";//如果当前Byte的值大于等于1MB
        }else if(size/kb>=1){
            return df.format(size/kb)+"KB   ";//如果当前Byte的值大于等于1KB
        }else
            return size+"B   ";//显示Byte值
    }
}
