/*
 * Binds the lessons of a course room into item_course_room_detail rows with start time, name,
 * nickname, a cropped and rounded cover, and a state badge. It implements LoadMoreModule so the
 * list can page in more lessons. It registers the tv_course_down and tv_course_back views as
 * child-click targets, and the hosting screen handles them through the adapter's item-child click
 * listener.
 */
package com.kd.education.adapter.course;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kd.education.R;
import com.kd.education.bean.course.CourseRoomListDetailData;

import java.util.List;

public class CourseRoomAdapter extends BaseQuickAdapter<CourseRoomListDetailData.DataDTO.ListDTO, BaseViewHolder> implements LoadMoreModule {
    public CourseRoomAdapter(List<CourseRoomListDetailData.DataDTO.ListDTO> data) {
        super(R.layout.item_course_room_detail, data);
        // Registering these ids makes BaseQuickAdapter forward taps on them, together with the row
        // position, to the item-child click listener rather than treating them as a whole-row
        // click.
        addChildClickViewIds(R.id.tv_course_down);
        addChildClickViewIds(R.id.tv_course_back);
    }
    @Override
    protected void convert(BaseViewHolder helper, CourseRoomListDetailData.DataDTO.ListDTO item) {
        helper.setText(R.id.tv_course_start_time, item.getStartTime());

        helper.setText(R.id.tv_state_dec, item.getName());
        helper.setText(R.id.tv_name, item.getNickName());

        ImageView iv_image = helper.getView(R.id.iv_image);
        RequestOptions option = new RequestOptions();
        // CenterCrop runs before RoundedCorners, so the image is first cropped to fill the view
        // and the 14-pixel corners are then cut on the cropped bitmap.
        option = option.transform(new CenterCrop(),new RoundedCorners(14));
        Glide.with(getContext()).load(item.getTitleUrl()).apply(option).placeholder(R.drawable.home).into(iv_image);

        TextView tv_state = helper.getView(R.id.tv_state);
        // This uses the same mapping as the recent list: 2 is 点播, 3 or 4 is 回看, and anything else
        // is 直播. Each branch resets background, text color and text, so recycled rows show no
        // leftover styling.
        if (item.getType()==2) {
            tv_state.setBackgroundResource(R.drawable.shape_huikan_bg);
            tv_state.setTextColor(getContext().getResources().getColor(R.color.bule_my));
            tv_state.setText("点播");
        }else if (item.getType()==3||item.getType()==4){
            tv_state.setBackgroundResource(R.drawable.shape_huikan_bg);
            tv_state.setTextColor(getContext().getResources().getColor(R.color.bule_my));
            tv_state.setText("回看");
        }else {
            tv_state.setBackgroundResource(R.drawable.shape_learning_course_bg);
            tv_state.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_state.setText("直播");
        }
    }
}
