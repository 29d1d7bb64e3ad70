/*
 * Renders each question's topic as rich text into the html_text view of
 * item_look_answer_state_zero, using the RichText library.
 */
package com.kd.education.model.adapter;

import android.widget.TextView;

import com.kd.education.R;
import com.kd.education.bean.homework.LookPaperBean;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.zzhoujay.richtext.RichText;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LookAnswerStatusAdapter extends EasyAdapter<LookPaperBean.DataDTO.UmsExaminationUrlsDTO> {
    public LookAnswerStatusAdapter(List<? extends LookPaperBean.DataDTO.UmsExaminationUrlsDTO> datas) {
        super(datas, R.layout.item_look_answer_state_zero);
    }

    @Override
    protected void bind(@NotNull ViewHolder holder, @NotNull LookPaperBean.DataDTO.UmsExaminationUrlsDTO item, int position) {
        // The topic is parsed and set again on every bind, so a recycled row is always overwritten
        // with the current question's text.
        TextView textView = (TextView) holder.getView(R.id.html_text);
        RichText.from(item.getTopic())//传入转换的文本
                .autoPlay(true) //是否自动播放gif类型的图片
                .singleLoad(false) //是否只显示内存中已有的图片
                .into(textView); //res.into()传入显示的TextView
    }

}
