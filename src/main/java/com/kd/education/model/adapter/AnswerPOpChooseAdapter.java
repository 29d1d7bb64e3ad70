/*
 * Lists integers and marks as selected the one row whose value equals mSelectNum. Selection goes
 * by value, not by position: for data [1,2,3] and mSelectNum 2, the second row is checked. A
 * number that is not in the list leaves every row unchecked.
 */
package com.kd.education.model.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kd.education.R;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AnswerPOpChooseAdapter extends EasyAdapter<Integer> {
    /**
     * Starts at 1, so the value 1 shows as selected before setSelectNum is ever called.
     */
    int mSelectNum = 1;

    public void setSelectNum(int mSelectNum) {
        this.mSelectNum = mSelectNum;
        // All rows are rebound because both the old selected row and the new one change.
        notifyDataSetChanged();
    }

    public AnswerPOpChooseAdapter(List<Integer> datas) {
        super(datas, R.layout.item_look_answer_choose_pop);
    }

    @Override
    protected void bind(@NotNull ViewHolder holder, @NotNull Integer item, int position) {
        ImageView iv_choose = (ImageView) holder.getView(R.id.iv_choose);
        TextView tv_answer_content = (TextView) holder.getView(R.id.tv_answer_content);
        tv_answer_content.setText(item + "");


        // The Integer item is auto-unboxed here so it can be compared with the int field.
        if (mSelectNum == item) {
            iv_choose.setImageResource(R.drawable.icon_answer_checked);
            tv_answer_content.setTextColor(ContextCompat.getColor(tv_answer_content.getContext(), R.color.white));
        } else {
            iv_choose.setImageResource(R.drawable.icon_answer_unchecked);
            tv_answer_content.setTextColor(ContextCompat.getColor(tv_answer_content.getContext(), R.color.my_student_id));
        }

    }


}
