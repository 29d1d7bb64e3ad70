/*
 * Draws one graded option per row: its name, plus either the py_answer_zh icon for type "1" or the
 * py_answer_cw icon for type "2", with white text in both cases. Binding reads only the item's
 * name and type.
 */
package com.kd.education.model.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.kd.education.R;
import com.kd.education.bean.homework.LookPaperStatus2Bean;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LookAnswerChooseAdapter extends EasyAdapter<LookPaperStatus2Bean.DataName> {
    public LookAnswerChooseAdapter(List<? extends LookPaperStatus2Bean.DataName> datas, LookPaperStatus2Bean sourceData) {
        super(datas, R.layout.item_look_answer_choose);
    }


    @Override
    protected void bind(@NotNull ViewHolder holder, @NotNull LookPaperStatus2Bean.DataName item, int position) {
        ImageView iv_choose = (ImageView) holder.getView(R.id.iv_choose);
        TextView tv_answer_content = (TextView) holder.getView(R.id.tv_answer_content);
        tv_answer_content.setText(item.getName());

        //设置背景
        if (item.getType().equals("1")) {
            iv_choose.setImageResource(R.drawable.py_answer_zh);
            tv_answer_content.setTextColor(tv_answer_content.getContext().getResources().getColor(R.color.white));
        } else if (item.getType().equals("2")) {
            iv_choose.setImageResource(R.drawable.py_answer_cw);
            tv_answer_content.setTextColor(tv_answer_content.getContext().getResources().getColor(R.color.white));
        }


    }


}
