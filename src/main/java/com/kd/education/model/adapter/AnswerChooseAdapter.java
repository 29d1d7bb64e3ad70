/*
 * Draws one choice option per row of item_choose_question, showing its display name and a checked
 * or unchecked look taken from the bean's isCheck flag. The adapter only reads the check state.
 * Changing it, and calling notifyDataSetChanged afterwards, is up to the code that owns the list.
 */
package com.kd.education.model.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kd.education.R;
import com.kd.education.bean.homework.ChoiceQuestionBean;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AnswerChooseAdapter extends EasyAdapter<ChoiceQuestionBean> {
    public AnswerChooseAdapter(List<ChoiceQuestionBean> datas) {
        super(datas, R.layout.item_choose_question);
    }

    @Override
    protected void bind(@NotNull ViewHolder holder, @NotNull ChoiceQuestionBean item, int position) {
        ImageView iv_choose = (ImageView) holder.getView(R.id.iv_choose);
        TextView tv_answer_content = (TextView) holder.getView(R.id.tv_answer_content);
        tv_answer_content.setText(item.getDisplayName());
        // Both branches set the icon and the text colour, so a recycled row never keeps the look
        // of the option it showed before.
        if (item.isCheck()) {
            iv_choose.setImageResource(R.drawable.icon_answer_checked);
            tv_answer_content.setTextColor(ContextCompat.getColor(tv_answer_content.getContext(), R.color.white));
        } else {
            iv_choose.setImageResource(R.drawable.icon_answer_unchecked);
            tv_answer_content.setTextColor(ContextCompat.getColor(tv_answer_content.getContext(), R.color.my_student_id));
        }

    }


}
