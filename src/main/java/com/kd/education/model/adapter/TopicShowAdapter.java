/*
 * Binds TopicShowBean items into item_topic_show rows: the display name as text plus a choice
 * icon. The icon and the text color both follow the item's numeric type.
 */
package com.kd.education.model.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kd.education.R;
import com.kd.education.bean.homework.TopicShowBean;

import java.util.List;

public class TopicShowAdapter extends BaseQuickAdapter<TopicShowBean, BaseViewHolder> {
    public TopicShowAdapter(List<TopicShowBean> data) {
        super(R.layout.item_topic_show, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicShowBean item) {
        ImageView iv_choose = helper.getView(R.id.iv_choose);
        TextView tv_answer_content = helper.getView(R.id.tv_answer_content);
        tv_answer_content.setText(item.getDisplayName());
        // Only types 1 and 2 are special-cased, and both use white text. Type 0 or 3, for example,
        // falls to the unchecked icon with the my_student_id color.
        if (item.getType() == 1) {
            iv_choose.setImageResource(R.drawable.icon_answer_finish);
            tv_answer_content.setTextColor(ContextCompat.getColor(tv_answer_content.getContext(), R.color.white));
        } else if (item.getType() == 2) {
            iv_choose.setImageResource(R.drawable.icon_answer_checked);
            tv_answer_content.setTextColor(ContextCompat.getColor(tv_answer_content.getContext(), R.color.white));
        } else {
            // Every branch sets both the icon and the text color, so a reused row cannot keep an
            // earlier item's color.
            iv_choose.setImageResource(R.drawable.icon_answer_unchecked);
            tv_answer_content.setTextColor(ContextCompat.getColor(tv_answer_content.getContext(), R.color.my_student_id));
        }
    }
}
