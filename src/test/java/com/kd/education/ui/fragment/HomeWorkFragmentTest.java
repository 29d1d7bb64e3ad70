/*
 * Checks the Homework tab, whose two cards, homework and exams, list pending papers by name. Each
 * card shows two rows until its down arrow expands it, and the arrow is hidden when nothing more
 * is left. Tapping a paper starts a screen chosen by the paper's status, with its id, type and
 * state passed as extras, and the two list icons open the full lists. The third test edits server
 * data before the tab opens and again while it is open, so the tab must reload when it is shown
 * again.
 */
package com.kd.education.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kd.education.MainActivity;
import com.kd.education.R;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;
import com.kd.education.ui.activity.homework.AnsweringActivity;
import com.kd.education.ui.activity.homework.AnsweringStatus2Activity;
import com.kd.education.ui.activity.homework.BeforeAnswerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

/** Job 14: the Homework tab with the pending exams and homework and the two list entries. */
@RunWith(AppTestRunner.class)
public class HomeWorkFragmentTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void showsPendingPapersTwoRowsUntilExpandedAndOpensBothLists() {
        MainActivity main = App.homework("20230101");
        View homework = main.findViewById(R.id.home_work_list);
        View exams = main.findViewById(R.id.exam_list);
        // Three homework papers are pending but only two show; the third appears only after
        // expanding.
        assertEquals(Arrays.asList("函数练习（一）", "英语阅读练习"), names(homework));
        assertEquals(Arrays.asList("数学第一单元测验", "英语期中考试"), names(exams));
        // With just two exams pending nothing is collapsed, so that card has no arrow.
        assertEquals(View.GONE, exams.findViewById(R.id.iv_down).getVisibility());

        App.click(homework.findViewById(R.id.iv_down));
        assertEquals(Arrays.asList("函数练习（一）", "英语阅读练习", "函数练习（二）"), names(homework));
        // Collapsing brings back two rows and the down arrow.
        App.click(homework.findViewById(R.id.iv_up));
        assertEquals(Arrays.asList("函数练习（一）", "英语阅读练习"), names(homework));
        assertEquals(View.VISIBLE, homework.findViewById(R.id.iv_down).getVisibility());

        // Each icon opens a list screen, told apart here by its title.
        App.click(main, R.id.iv_test_list);
        assertEquals("试卷列表", App.text(App.next(), R.id.tv_title_bar));
        App.click(main, R.id.iv_operation_list);
        assertEquals("作业列表", App.text(App.next(), R.id.tv_title_bar));
    }

    /** 开始答题 opens the pre-answer screen; 继续答题 goes straight on answering, by the paper's status. */
    @Test
    public void aPendingPaperOpensThePreAnswerScreenOrGoesOnAnswering() {
        MainActivity main = App.homework("20230101");
        RecyclerView exams = main.findViewById(R.id.exam_list).findViewById(R.id.undone_recycler_view);
        RecyclerView homework = main.findViewById(R.id.home_work_list).findViewById(R.id.undone_recycler_view);

        // The activity started depends on the paper's status; type is "1" for rows of the exam
        // card and "2" for rows of the homework card.
        Intent intent = App.tap(exams, 0, BeforeAnswerActivity.class);
        assertEquals("1", intent.getStringExtra("type"));
        intent = App.tap(exams, 1, AnsweringStatus2Activity.class);
        // The defaults given to the getters (0, true, -1) differ from the expected values, so a
        // missing extra fails the check instead of passing by chance.
        assertEquals(2, intent.getIntExtra("id", 0));
        assertEquals("1", intent.getStringExtra("type"));
        assertFalse(intent.getBooleanExtra("isSub", true));
        intent = App.tap(homework, 1, AnsweringActivity.class);
        assertEquals(12, intent.getIntExtra("id", 0));
        assertEquals("2", intent.getStringExtra("type"));
        assertEquals(1, intent.getIntExtra("state", -1));
        assertFalse(intent.getBooleanExtra("isSub", true));
    }

    /** A refresh with nothing pending empties both cards and hides their arrows. */
    @Test
    public void aRefreshWithNothingPendingHidesTheArrows() {
        // Setting paper 6's start to now makes it pending as well, so the exam card gets a third
        // row and shows its down arrow.
        App.server().paper(6).start = LocalDateTime.now();
        MainActivity main = App.homework("20230101");
        View homework = main.findViewById(R.id.home_work_list);
        View exams = main.findViewById(R.id.exam_list);
        assertEquals(View.VISIBLE, exams.findViewById(R.id.iv_down).getVisibility());
        assertEquals(View.VISIBLE, homework.findViewById(R.id.iv_down).getVisibility());

        // the student's courses are gone: shown again, the tab has nothing pending
        App.server().student("20230101").courses.clear();
        // Switching to Me and back makes the tab load again from the server, which now has nothing
        // pending for a student without courses.
        App.click(main, R.id.tv_tab_me);
        App.click(main, R.id.tv_tab_homework);
        // The reload answers asynchronously, hence the wait before the arrows are checked.
        App.waitUntil("nothing pending", () -> names(homework).isEmpty() && names(exams).isEmpty());
        assertEquals(View.GONE, exams.findViewById(R.id.iv_down).getVisibility());
        assertEquals(View.GONE, homework.findViewById(R.id.iv_down).getVisibility());
    }

    /**
     * Reads the tv_grade text of each attached row, so a collapsed card gives only its visible
     * rows.
     */
    private static List<String> names(View card) {
        return App.texts(card.findViewById(R.id.undone_recycler_view), R.id.tv_grade);
    }
}
