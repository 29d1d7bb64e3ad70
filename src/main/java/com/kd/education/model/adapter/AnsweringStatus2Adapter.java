/*
 * Shows each question of an answer sheet with its number, score and type label, plus an inner
 * horizontal list of options the student can tick. The item's status chooses the case: 1 for
 * single choice, 2 for multiple choice, 3 for judge. Each case builds a new AnswerChooseAdapter
 * over the item's own ChoiceQuestionBean list. The click listeners write the check state straight
 * into those beans, so the chosen answers are kept in the data items rather than in the views.
 */
package com.kd.education.model.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kd.education.R;
import com.kd.education.bean.homework.AnsweringStatus2Bean;
import com.kd.education.bean.homework.ChoiceQuestionBean;
import com.kd.education.ui.view.HorizontalRecyclerView;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AnsweringStatus2Adapter extends EasyAdapter<AnsweringStatus2Bean.UmsExaminationUrls> {
    public AnsweringStatus2Adapter(List<AnsweringStatus2Bean.UmsExaminationUrls> datas) {
        super(datas, R.layout.item_answering_status2);
    }

    @Override
    protected void bind(@NotNull ViewHolder holder, @NotNull AnsweringStatus2Bean.UmsExaminationUrls item, int position) {
        // For example, question 3 worth 5 points shows "3." and "（5分）".
        holder.setText(R.id.tv_answer_number, item.getQuestion() + ".");
        holder.setText(R.id.tv_answer_score, "（" + item.getScore() + "分）");
        TextView tv_answer_type = (TextView) holder.getView(R.id.tv_answer_type);
        TextView tv_answer_result = (TextView) holder.getView(R.id.tv_answer_result);

        HorizontalRecyclerView hrv_answer = (HorizontalRecyclerView) holder.getView(R.id.hrv_answer);

        // For any status other than 1, 2 or 3, neither the type label nor the inner list is set.
        switch (item.getStatus()) {
            case 1:
                tv_answer_type.setText("单选");
                tv_answer_type.setBackgroundResource(R.drawable.icon_single_choice);

                // A number of 0 falls back to 4 for setItemNumber; any other value is passed
                // through as it is.
                if (item.getNumber() == 0) {
                    hrv_answer.setItemNumber(4);
                } else {
                    hrv_answer.setItemNumber(item.getNumber());
                }
                //增加单选的勾选
                AnswerChooseAdapter adapter = new AnswerChooseAdapter(item.getChoiceQuestionBeans());
                hrv_answer.setAdapter(adapter);
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        super.onItemClick(view, holder, position);
                        // Single choice: the tapped option is checked and every other one is
                        // cleared, so at most one stays checked. For example, tapping position 2
                        // of four clears positions 0, 1 and 3.
                        for (int i = 0; i < item.getChoiceQuestionBeans().size(); i++) {
                            if (i == position) {
                                item.getChoiceQuestionBeans().get(i).setCheck(true);
                            } else {
                                item.getChoiceQuestionBeans().get(i).setCheck(false);
                            }
                        }
                        // All options are redrawn because several beans may have changed.
                        adapter.notifyDataSetChanged();
                    }
                });


                break;
            case 2:
                tv_answer_type.setText("多选");
                tv_answer_type.setBackgroundResource(R.drawable.icon_multiple_choice);
                // Same fallback as single choice: a number of 0 becomes 4.
                if (item.getNumber() == 0) {
                    hrv_answer.setItemNumber(4);
                } else {
                    hrv_answer.setItemNumber(item.getNumber());
                }
                //增加多选的勾选
                AnswerChooseAdapter adapter2 = new AnswerChooseAdapter(item.getChoiceQuestionBeans());
                hrv_answer.setAdapter(adapter2);
                adapter2.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        super.onItemClick(view, holder, position);
                        // Multiple choice: only the tapped option flips its check state, and the
                        // loop stops there, so the other options keep theirs.
                        for (int i = 0; i < item.getChoiceQuestionBeans().size(); i++) {
                            if (i == position) {
                                boolean check = item.getChoiceQuestionBeans().get(i).isCheck();
                                item.getChoiceQuestionBeans().get(i).setCheck(!check);
                                break;
                            }
                        }
                        adapter2.notifyDataSetChanged();
                    }
                });
                break;
            case 3:
                tv_answer_type.setText("判断");
                tv_answer_type.setBackgroundResource(R.drawable.icon_judge);
                // Judge questions always pass 2, whatever getNumber returns.
                hrv_answer.setItemNumber(2);
                //增加判断勾选
                AnswerChooseAdapter adapter3 = new AnswerChooseAdapter(item.getChoiceQuestionBeans());
                hrv_answer.setAdapter(adapter3);
                adapter3.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        super.onItemClick(view, holder, position);
                        // Same exclusive selection as single choice: the tapped option is checked
                        // and all the others are cleared.
                        for (int i = 0; i < item.getChoiceQuestionBeans().size(); i++) {
                            if (i == position) {
                                item.getChoiceQuestionBeans().get(i).setCheck(true);
                            } else {
                                item.getChoiceQuestionBeans().get(i).setCheck(false);
                            }
                        }
                        adapter3.notifyDataSetChanged();
                    }
                });
                break;
        }
    }


}
