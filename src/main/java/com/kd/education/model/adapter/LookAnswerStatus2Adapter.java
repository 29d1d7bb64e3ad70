/*
 * Shows the graded answers of a paper in two layouts chosen by each item's getItemType. Type 0 is
 * for questions with options and shows an inner row of graded options. Type 1 is for subjective
 * questions and shows the student's text, score and an optional image. Within type 0, status 1, 2
 * or 3 sets the single, multiple or judge label. Each of those builds a LookAnswerChooseAdapter
 * over the item's LookPaperStatus2Bean options.
 */
package com.kd.education.model.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kd.education.R;
import com.kd.education.bean.homework.LookPaperBean;
import com.kd.education.ui.view.HorizontalRecyclerView;
import com.kd.education.utils.ImageService;

import java.util.List;

public class LookAnswerStatus2Adapter extends BaseMultiItemQuickAdapter<LookPaperBean.DataDTO.UmsExaminationUrlsDTO, BaseViewHolder> {
    public LookAnswerStatus2Adapter(List<LookPaperBean.DataDTO.UmsExaminationUrlsDTO> data) {
        super(data);
        // Item type 0 uses the _one layout and type 1 the _two layout; every id that convert reads
        // must exist in the matching layout.
        addItemType(0, R.layout.item_look_answer_status2_one);
        addItemType(1, R.layout.item_look_answer_status2_two);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, LookPaperBean.DataDTO.UmsExaminationUrlsDTO it) {
        // Shared by both layouts; for example, question 4 worth 10 points gives "4." and "（10分）".
        baseViewHolder.setText(R.id.tv_answer_number, it.getQuestion() + ".");
        baseViewHolder.setText(R.id.tv_answer_score, "（" + it.getScore() + "分）");
        TextView tv_answer_type = baseViewHolder.getView(R.id.tv_answer_type);

        switch (it.getItemType()) {
            case 0:
                TextView tv_answer_result = baseViewHolder.getView(R.id.tv_answer_result);
                // A status name of "0" shows the correct label with icon_correct, and any other
                // non-null value shows the wrong label. A null status name leaves the view's
                // visibility and text unchanged.
                if (it.getStatusName() != null) {
                    tv_answer_result.setVisibility(View.VISIBLE);
                    if (it.getStatusName().equals("0")) {
                        tv_answer_result.setText("正确");
                        tv_answer_result.setBackgroundResource(R.drawable.icon_correct);
                    } else {
                        tv_answer_result.setText("错误");
                        tv_answer_result.setBackgroundResource(R.drawable.py_cw_bg);
                    }
                }

                HorizontalRecyclerView hrv_answer = baseViewHolder.getView(R.id.hrv_answer);
                switch (it.getStatus()) {
                    case 1:
                        tv_answer_type.setText("单选");
                        tv_answer_type.setBackgroundResource(R.drawable.icon_single_choice);
                        // A number of 0 falls back to 4 for setItemNumber; any other value is
                        // passed through as it is.
                        if (it.getNumber() == 0) {
                            hrv_answer.setItemNumber(4);
                        } else {
                            hrv_answer.setItemNumber(it.getNumber());
                        }

                        // getLookPaperStatus2Beans() must not be null, because both its option
                        // list and the bean itself are passed.
                        hrv_answer.setAdapter(new LookAnswerChooseAdapter(it.getLookPaperStatus2Beans().getDataNames(), it.getLookPaperStatus2Beans()));
                        break;
                    case 2:
                        tv_answer_type.setText("多选");
                        tv_answer_type.setBackgroundResource(R.drawable.icon_multiple_choice);
                        if (it.getNumber() == 0) {
                            hrv_answer.setItemNumber(4);
                        } else {
                            hrv_answer.setItemNumber(it.getNumber());
                        }
                        hrv_answer.setAdapter(new LookAnswerChooseAdapter(it.getLookPaperStatus2Beans().getDataNames(), it.getLookPaperStatus2Beans()));
                        break;
                    case 3:
                        tv_answer_type.setText("判断");
                        tv_answer_type.setBackgroundResource(R.drawable.icon_judge);
                        // Judge questions always pass 2, whatever getNumber returns.
                        hrv_answer.setItemNumber(2);
                        hrv_answer.setAdapter(new LookAnswerChooseAdapter(it.getLookPaperStatus2Beans().getDataNames(), it.getLookPaperStatus2Beans()));
                        break;
                }

                break;
            case 1:
                tv_answer_type.setText("主观");
                // The score is shown only when non-empty, e.g. "8" becomes "8分"; otherwise it is
                // hidden, so a reused row never keeps an earlier score.
                TextView tv_df = baseViewHolder.getView(R.id.tv_df);
                tv_df.setVisibility(View.GONE);
                if (it.getMyscore() != null && !it.getMyscore().isEmpty()) {
                    tv_df.setVisibility(View.VISIBLE);
                    tv_df.setText(it.getMyscore() + "分");
                }

                baseViewHolder.setText(R.id.tv_dec, it.getQuestionAnswer());
                ImageView iv_image = baseViewHolder.getView(R.id.iv_image);
                // The image is hidden first and shown only for a non-empty URL, so a reused row
                // never shows an earlier image.
                iv_image.setVisibility(View.GONE);
                if (it.getUrl() != null && !it.getUrl().isEmpty()) {
                    iv_image.setVisibility(View.VISIBLE);

                    // Loads through ImageService with the banner options but, unlike the photo
                    // pager, without a thumbnail.
                    ImageService.loadImage(getContext(), it.getUrl(), ImageService.getBannerOptions(), iv_image);
                }

                break;
        }
    }
}
