/*
 * Checks the review screen for answer-sheet papers, which show their questions one page at a time
 * in rv_answering_status2 and page with the left and right arrows. After each tap, the tests wait
 * for the page header that gives that page's question count before reading rows, because every
 * page arrives from the server. The row helper turns a row into one comparable string, so a wrong
 * score, badge or option mark shows up as a single string mismatch. Paging past either end only
 * shows a toast and keeps the current page.
 */
package com.kd.education.ui.activity.homework;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kd.education.R;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 19: review an answer-sheet paper page by page with its options marked (paper status 2). */
@RunWith(AppTestRunner.class)
public class LookPaper2ActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void submittedSheetShowsItsPagesWithTheOptionsMarked() {
        HomeworkListActivity list = App.paperList(App.homework("20230101"), R.id.iv_test_list);
        LookPaper2Activity look;
        // the next-page arrow tapped before the first page has come (the server holds it) does nothing
        synchronized (App.server()) {
            // Inside the block the server cannot answer yet, so the arrow tap below happens while
            // no page is loaded.
            look = (LookPaper2Activity) App.paper(list, R.id.recy_homework, "英语听力测验");
            App.click(look, R.id.iv_answer_right);
        }
        // Page 1 of this sheet has three questions; the header text is the signal that the page
        // has been drawn.
        App.waitUntil("page 1", () -> App.text(look, R.id.tv_answer_number).equals("本页共3题"));
        assertEquals("试卷查看", App.text(look, R.id.tv_title_bar));
        assertEquals("已提交", App.text(look, R.id.tv_type_name));
        assertEquals("客观题得分10/15", App.text(look, R.id.tv_name));
        // The total counts every page: 3 questions here and 1 on page 2.
        assertEquals("共 4 题", App.text(look, R.id.tv_number));
        // "+" marks the option the student chose, "*" the right one they missed
        assertEquals("1.（5分）单选 正确: A+ B C D", row(look, 0));
        assertEquals("2.（5分）单选 错误: A B+ C* D", row(look, 1));
        assertEquals("3.（5分）判断 正确: 对+ 错", row(look, 2));

        // Left on page 1 stays put and only shows a toast.
        App.click(look, R.id.iv_answer_left);
        App.waitToast("第一页数据");
        App.click(look, R.id.iv_answer_right);
        App.waitUntil("page 2", () -> App.text(look, R.id.tv_answer_number).equals("本页共1题"));
        View written = rowView(look, 0);
        assertEquals("My favourite season is autumn.", App.text(written, R.id.tv_dec));
        assertEquals(View.VISIBLE, written.findViewById(R.id.iv_image).getVisibility());
        assertEquals(View.GONE, written.findViewById(R.id.tv_df).getVisibility());
        // Page 2 is the last page of this sheet, so right only shows a toast.
        App.click(look, R.id.iv_answer_right);
        App.waitToast("最后一页数据");
        App.click(look, R.id.iv_answer_left);
        App.waitUntil("page 1 again", () -> App.text(look, R.id.tv_answer_number).equals("本页共3题"));
    }

    @Test
    public void markedHomeworkMarksMissedAndWrongOptionsAndShowsTheTotal() {
        // Student 20230102's homework list, where this sheet has been marked.
        LookPaper2Activity look = (LookPaper2Activity) App.paper(App.paperList(App.homework("20230102"), R.id.iv_operation_list),
                R.id.recy_homework, "函数练习（二）");
        App.waitUntil("page 1", () -> App.text(look, R.id.tv_answer_number).equals("本页共5题"));
        assertEquals("作业查看", App.text(look, R.id.tv_title_bar));
        // A marked sheet shows the overall score, where the submitted sheet above showed only the
        // objective score.
        assertEquals("总得分16/28", App.text(look, R.id.tv_name));
        assertEquals("2.（3分）单选 错误: A B* C D", row(look, 1));
        assertEquals("3.（3分）多选 错误: A B+ C* D", row(look, 2));
        assertEquals("4.（3分）判断 错误: 对* 错+", row(look, 3));
        assertEquals("5.（3分）判断 正确: 对 错+", row(look, 4));

        App.click(look, R.id.iv_answer_right);
        App.waitUntil("page 2", () -> App.text(look, R.id.tv_answer_number).equals("本页共1题"));
        App.click(look, R.id.iv_answer_right);
        // Page 3 is recognised by its first row being question 7, because its header text is not
        // checked.
        App.waitUntil("page 3", () -> "7.".equals(App.text(rowView(look, 0), R.id.tv_answer_number)));
        // This marked subjective question shows its score, unlike the submitted written answer,
        // whose tv_df was hidden.
        assertEquals("7分", App.text(rowView(look, 0), R.id.tv_df));
    }

    private static View rowView(Activity look, int position) {
        RecyclerView rows = look.findViewById(R.id.rv_answering_status2);
        // Scrolling first lets the row be laid out; a row that is not laid out has no view holder.
        rows.scrollToPosition(position);
        App.waitUntil("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A question row as shown: number, score, type, badge and its options with their marks. */
    private static String row(Activity look, int position) {
        View row = rowView(look, position);
        StringBuilder s = new StringBuilder(App.text(row, R.id.tv_answer_number) + App.text(row, R.id.tv_answer_score)
                + App.text(row, R.id.tv_answer_type) + " " + App.text(row, R.id.tv_answer_result) + ":");
        RecyclerView options = row.findViewById(R.id.hrv_answer);
        for (int i = 0; i < options.getChildCount(); i++) {
            View option = options.getChildAt(i);
            // The icon resource gives the mark: py_answer_zh adds "+", py_answer_cw adds "*", and
            // any other icon adds nothing. For example "A B+ C* D" means the student chose B and
            // the right answer C was missed.
            int icon = App.icon(option, R.id.iv_choose);
            s.append(" ").append(App.text(option, R.id.tv_answer_content))
                    .append(icon == R.drawable.py_answer_zh ? "+" : icon == R.drawable.py_answer_cw ? "*" : "");
        }
        return s.toString();
    }
}
