package com.kd.education.ui.activity.homework;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.kd.education.R;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 19: review a marked paper whose questions are shown one at a time (paper status 0). */
@RunWith(AppTestRunner.class)
public class LookPaper0ActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void markedExamShowsEachQuestionWithItsAnswerCard() {
        HomeworkListActivity list = App.paperList(App.homework("20230101"), R.id.iv_test_list);
        LookPaper0Activity look;
        // the answer card's next arrow tapped before the paper has come (the server holds it) does nothing
        synchronized (App.server()) {
            look = (LookPaper0Activity) App.paper(list, R.id.recy_homework, "数学随堂测验");
            App.click(look.findViewById(R.id.view_choose_answer).findViewById(R.id.iv_answer_right));
        }
        App.waitUntil("paper", () -> App.text(look, R.id.tv_number).contains("/3"));
        assertEquals("试卷查看", App.text(look, R.id.tv_title_bar));
        assertEquals("已批阅", App.text(look, R.id.tv_type_name));
        assertEquals("客观题得分 13/20", App.text(look, R.id.tv_name));
        assertEquals("第  1/3   题目", App.text(look, R.id.tv_number));
        assertEquals("题型:单选题   得分：5分", App.text(look, R.id.tv_answer_type));
        assertEquals("【你的答案】 A", shown(look, R.id.rv_choose, 0, R.id.tv_select_answer));

        // the number popup jumps to question 3: counter, question and answer card together
        App.click(look, R.id.tv_number);
        RecyclerView numbers = App.popup(look).findViewById(R.id.recycler_view);
        App.click(numbers.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("第  3/3   题目", App.text(look, R.id.tv_number));
        assertEquals("第 3 题", App.text(look, R.id.tv_answer_number));
        assertEquals("题型:主观题   得分：8分", App.text(look, R.id.tv_answer_type));
        assertEquals("已知 A={1,2}，B={2,3}，求 A∩B。", shown(look, R.id.view_look_rec, 2, R.id.html_text).trim());
        assertEquals("【参考答案】 A∩B={2}", shown(look, R.id.rv_choose, 2, R.id.tv_ck_answer));

        // the card's left arrow steps back and moves the counter with it
        App.click(look, R.id.iv_answer_left);
        assertEquals("第  2/3   题目", App.text(look, R.id.tv_number));
        assertEquals("题型:判断题   得分：0分", App.text(look, R.id.tv_answer_type));
        assertEquals("【你的答案】 对", shown(look, R.id.rv_choose, 1, R.id.tv_select_answer));
        assertEquals("【参考答案】 错", shown(look, R.id.rv_choose, 1, R.id.tv_ck_answer));
        assertEquals("  空集不是它自身的真子集。", shown(look, R.id.rv_choose, 1, R.id.tv_jie_xi));
    }

    /** Text of a view in the row a list shows at this position. */
    private static String shown(Activity activity, int list, int position, int id) {
        RecyclerView rv = activity.findViewById(list);
        App.waitUntil("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return App.text(rv, position, id);
    }
}
