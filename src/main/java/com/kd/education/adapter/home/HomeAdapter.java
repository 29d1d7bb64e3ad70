/*
 * Binds today's course entries on the home screen into item_curriculum rows with the same layout
 * and field mapping as the recent-course list. Each row shows the course name, entry name,
 * nickname, a 开始时间 start-time label, a rounded cover and a state badge.
 */
package com.kd.education.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kd.education.R;
import com.kd.education.bean.curriculum.CurriculumData;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<CurriculumData.DataDTO.TodayDTO, BaseViewHolder> {
    public HomeAdapter(List<CurriculumData.DataDTO.TodayDTO> data) {
        super(R.layout.item_curriculum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumData.DataDTO.TodayDTO item) {
        helper.setText(R.id.tv_dec, item.getCoursename());
        helper.setText(R.id.tv_state_dec, item.getName());
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_start_time, "开始时间:"+item.getStartTime());

        ImageView iv_image = helper.getView(R.id.iv_image);
        // bitmapTransform applies only the 14-pixel RoundedCorners transform, without cropping,
        // and the home drawable shows while the image loads.
        Glide.with(getContext()).load(item.getTitleUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(14))).placeholder(R.drawable.home).into(iv_image);

        TextView tv_state = helper.getView(R.id.tv_state);
        // Type 2 is labeled 点播, 3 or 4 is labeled 回看, and anything else, including unexpected
        // codes, falls to 直播. Each branch sets background, text color and text because rows are
        // recycled, and a partial update would leave stale badge styling.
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
