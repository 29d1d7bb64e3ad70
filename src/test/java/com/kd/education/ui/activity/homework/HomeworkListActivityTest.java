/*
 * Covers the per-course paper list reached from a student's home screen through its exam or
 * homework entry. The first test reads the course strip and the button labels of the paper rows.
 * It then taps a course and waits for the list title to change before checking the rows, because
 * the reload arrives asynchronously. The second test taps rows by position and checks which
 * activity each row starts, and which paper id and type its Intent carries. The tall-screen
 * qualifier lays out every row, so findViewHolderForAdapterPosition returns a holder instead of
 * null.
 */
package com.kd.education.ui.activity.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kd.education.MainActivity;
import com.kd.education.R;
import com.kd.education.bean.homework.HomeworkCourseBean;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Job 15: the exam and homework lists by course (a screen tall enough for every row). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HomeworkListActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void showsTheCoursesAndThePapersOfTheChosenOne() {
        HomeworkListActivity list = App.paperList(App.homework("20230101"), R.id.iv_test_list);
        RecyclerView courses = list.findViewById(R.id.recy_course);
        // The first entry "全部" is the all-courses choice, followed by the student's courses.
        assertEquals(Arrays.asList("全部", "高一数学", "高一英语", "高一物理"), App.texts(courses, R.id.tv_course_name));
        assertEquals("全部", App.text(list, R.id.tv_undone_title));
        // There is one label per paper row in the all-courses view, in list order; these are the
        // positions the second test taps.
        assertEquals(Arrays.asList("开始答题", "继续答题", "已批阅", "考试结束", "已提交"), App.texts(papers(list), R.id.tv_btn));
        // the bottom bar shows once the list has rows
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_bottom).getVisibility());

        // Position 2 is 高一英语, because position 0 is the all-courses choice.
        App.click(courses.findViewHolderForAdapterPosition(2).itemView);
        // The test waits on the title rather than on the rows, because the title changes only once
        // the chosen course has been applied.
        App.waitUntil("papers of the course", () -> "高一英语".equals(App.text(list, R.id.tv_undone_title)));
        assertEquals(Arrays.asList("英语期中考试", "英语听力测验"), App.texts(papers(list), R.id.tv_grade));
    }

    /** Marked or submitted papers open the review screen of their status, an ended one only toasts. */
    @Test
    public void aPaperOpensTheScreenItsStateAndStatusCallFor() {
        MainActivity main = App.homework("20230101");
        HomeworkListActivity exams = App.paperList(main, R.id.iv_test_list);
        // Row 1 shows 继续答题, so it goes to the pre-answer screen rather than to a review screen.
        Intent intent = App.tap(papers(exams), 1, BeforeAnswerActivity.class);
        assertEquals(2, ((HomeworkCourseBean.Data) intent.getSerializableExtra("data")).getId());
        assertEquals("1", intent.getStringExtra("type"));
        // Rows 2 and 4 are the 已批阅 and 已提交 papers; each reaches a different review screen and
        // carries its own paper in the data extra.
        assertEquals(3, ((HomeworkCourseBean.Data) App.tap(papers(exams), 2, LookPaper0Activity.class).getSerializableExtra("data")).getId());
        assertEquals(5, ((HomeworkCourseBean.Data) App.tap(papers(exams), 4, LookPaper2Activity.class).getSerializableExtra("data")).getId());
        // Row 3 is the ended exam: tapping it starts nothing and only shows a toast.
        App.click(papers(exams).findViewHolderForAdapterPosition(3).itemView);
        App.waitToast("考试结束");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        HomeworkListActivity homework = App.paperList(main, R.id.iv_operation_list);
        // A homework list opened from the same main screen; here row 3 goes to the status-1 review
        // screen and the type extra is "2".
        intent = App.tap(papers(homework), 3, LookPaper1Activity.class);
        assertEquals(14, ((HomeworkCourseBean.Data) intent.getSerializableExtra("data")).getId());
        assertEquals("2", intent.getStringExtra("type"));
    }

    /**
     * The paper rows live in a nested list inside recy_homework, so the lookup goes through that
     * container first.
     */
    private static RecyclerView papers(Activity list) {
        return list.findViewById(R.id.recy_homework).findViewById(R.id.undone_recycler_view);
    }
}
