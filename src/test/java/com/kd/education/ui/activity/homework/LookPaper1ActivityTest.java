/*
 * Checks the review screen for a marked paper whose content is a document or pictures rather than
 * single questions. Each test opens the paper from a student's list, then waits until the question
 * counter shows the expected total, which happens once the paper's data has arrived. The document
 * case checks that the document link, built from the local test server's port, is handed to the
 * web view, and that the number popup moves the answer card. The picture case checks that the
 * picture pager is shown instead and that its position label follows the pager.
 */
package com.kd.education.ui.activity.homework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kd.education.R;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 19: review a marked paper that is a document or pictures (paper status 1). */
@RunWith(AppTestRunner.class)
public class LookPaper1ActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void markedDocxHomeworkOpensInTheWebViewWithItsAnswerCard() {
        LookPaper1Activity look = (LookPaper1Activity) App.paper(App.paperList(App.homework("20230101"), R.id.iv_operation_list),
                R.id.recy_homework, "物理实验报告");
        // The counter contains "/2" only after the paper has loaded; asserting earlier would read
        // the empty screen.
        App.waitUntil("paper", () -> App.text(look, R.id.tv_number).contains("/2"));
        assertEquals("作业查看", App.text(look, R.id.tv_title_bar));
        assertEquals("已批阅", App.text(look, R.id.tv_type_name));
        assertEquals("客观题得分 14/15", App.text(look, R.id.tv_name));
        // A document paper hides the picture area and uses the web view instead.
        assertEquals(View.GONE, look.findViewById(R.id.rl_photo).getVisibility());
        // The web view is looked up by type inside its container, so the test does not depend on
        // the view's id.
        WebView web = App.find(look.findViewById(R.id.ll_web_view), WebView.class);
        assertEquals("https://view.officeapps.live.com/op/view.aspx?src=http://localhost:" + App.PORT
                + "/files/physics_report_task.docx", shadowOf(web).getLastLoadedUrl());
        assertEquals("题型:判断题   得分：5分", App.text(look, R.id.tv_answer_type));

        App.click(look, R.id.tv_number);
        RecyclerView numbers = App.popup(look).findViewById(R.id.recycler_view);
        // Position 1 in the popup is question 2, the last of the two.
        App.click(numbers.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("第  2/2   题目", App.text(look, R.id.tv_number));
        assertEquals("题型:主观题   得分：9分", App.text(look, R.id.tv_answer_type));
    }

    @Test
    public void markedPictureExamPagesThroughItsPictures() {
        // A different student, 20230201, whose exam list holds the picture paper.
        LookPaper1Activity look = (LookPaper1Activity) App.paper(App.paperList(App.homework("20230201"), R.id.iv_test_list),
                R.id.recy_homework, "语文单元测验");
        App.waitUntil("paper", () -> App.text(look, R.id.tv_number).contains("/2"));
        assertEquals("试卷查看", App.text(look, R.id.tv_title_bar));
        assertEquals(View.GONE, look.findViewById(R.id.ll_web_view).getVisibility());
        assertEquals(View.VISIBLE, look.findViewById(R.id.rl_photo).getVisibility());
        assertEquals("1/2", App.text(look, R.id.tv_pos));
        ((ViewPager) look.findViewById(R.id.photos_viewpager)).setCurrentItem(1);
        // Lets the pager's page-change callback run before the label is read.
        App.idle();
        assertEquals("2/2", App.text(look, R.id.tv_pos));
    }
}
