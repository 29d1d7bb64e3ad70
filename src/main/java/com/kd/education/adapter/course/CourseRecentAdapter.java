/*
 * Binds recent-course entries into item_curriculum rows with the course name, entry name,
 * nickname, a 开始时间 (start time) label, a rounded cover image and a state badge. The badge style
 * comes from the item's type code, using the same layout and mapping as the home list.
 */
package com.kd.education.adapter.course;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kd.education.R;
import com.kd.education.bean.course.CourseRecentData;

import java.util.List;

public class CourseRecentAdapter extends BaseQuickAdapter<CourseRecentData.DataDTO, BaseViewHolder> {

    public CourseRecentAdapter(List<CourseRecentData.DataDTO> data) {
        super(R.layout.item_curriculum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseRecentData.DataDTO item) {
        helper.setText(R.id.tv_dec, item.getCoursename());
        helper.setText(R.id.tv_state_dec, item.getName());
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_start_time, "开始时间:"+item.getStartTime());

        ImageView iv_image = helper.getView(R.id.iv_image);
        // Glide loads the cover into the row's ImageView with only a 14-pixel rounded-corner
        // transform and no crop, showing the home drawable until the image arrives.
        Glide.with(getContext()).load(item.getTitleUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(14))).placeholder(R.drawable.home).into(iv_image);

        TextView tv_state = helper.getView(R.id.tv_state);
        // Type 2 shows a 点播 (on-demand) badge, 3 or 4 shows 回看 (replay), and any other value shows
        // 直播 (live). Every branch sets the background, text color and text, so a recycled row
        // never keeps the previous item's badge.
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
