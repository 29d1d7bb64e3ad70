/*
 * Fills item_course_back_list rows with replay entries. Each row shows the subject, the speaker,
 * the creation time, and a cover image loaded through ImageService with the home drawable as both
 * placeholder and error image. It also shows a duration that formatDuration turns from
 * milliseconds into hour, minute and second text.
 */
package com.kd.education.adapter.course;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kd.education.R;
import com.kd.education.bean.course.CourseLiveRoomBackData;
import com.kd.education.utils.ImageService;

import java.util.List;

public class CourseLiveBackAdapter extends BaseQuickAdapter<CourseLiveRoomBackData.DataDTO, BaseViewHolder> {
    public CourseLiveBackAdapter(List<CourseLiveRoomBackData.DataDTO> data) {
        super(R.layout.item_course_back_list, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CourseLiveRoomBackData.DataDTO item) {
        helper.setText(R.id.tv_state_dec, item.getSubject());
        helper.setText(R.id.tv_name, item.getSpeakerinfo());
        helper.setText(R.id.tv_course_time, formatDuration(item.getDuration()));
        helper.setText(R.id.tv_bask_start_time, item.getCreatedtime());
        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageService.loadImage(getContext(), item.getTitleUrl(), ImageService.getBannerOptions().placeholder(R.drawable.home).error(R.drawable.home)
                , iv_image);
    }
    /**
     * Drops any part below one second and leaves out leading zero units. For 3725000 ms: 3725 s
     * gives second 5, then 62 total minutes gives minute 2 and hour 1, so "1时2分5秒". 65000 ms gives
     * "1分5秒" and 999 ms gives "0秒".
     */
    public String formatDuration(long ms) {
        long totalSeconds = ms / 1000;
        int second = (int) (totalSeconds % 60);
        long totalMinutes = totalSeconds / 60;
        int minute = (int) (totalMinutes % 60);
        // hours within the day
        int hour = (int) (totalMinutes / 60 % 24);
        if (hour != 0){
            return hour+"时"+minute+"分"+second+"秒";
        }
        if (minute != 0){
            return minute+"分"+second+"秒";
        }
        return second+"秒";
    }

}
