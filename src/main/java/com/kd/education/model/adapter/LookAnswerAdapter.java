/*
 * Shows each question's answer next to the reference answer from getCkda, followed by the analysis
 * text when there is one. The constructor accepts a list of any subtype of the question DTO.
 */
package com.kd.education.model.adapter;

import com.kd.education.R;
import com.kd.education.bean.homework.LookPaperBean;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LookAnswerAdapter extends EasyAdapter<LookPaperBean.DataDTO.UmsExaminationUrlsDTO> {
    public LookAnswerAdapter(List<? extends LookPaperBean.DataDTO.UmsExaminationUrlsDTO> datas) {
        super(datas, R.layout.item_look_answer);
    }

    @Override
    protected void bind(@NotNull ViewHolder holder, @NotNull LookPaperBean.DataDTO.UmsExaminationUrlsDTO item, int position) {
        // Both values are joined to their labels exactly as returned, so a null answer shows as
        // the text "null".
        holder.setText(R.id.tv_select_answer, "【你的答案】 " + item.getAnswer())
                .setText(R.id.tv_ck_answer, "【参考答案】 " + item.getCkda());
        // With no analysis, the analysis view is emptied, so a reused row never keeps another
        // question's analysis.
        if (item.getAnalysis() != null) {
            holder.setText(R.id.tv_jie_xi, "  " + item.getAnalysis());
        } else {
            holder.setText(R.id.tv_jie_xi, "");
        }
    }
}
