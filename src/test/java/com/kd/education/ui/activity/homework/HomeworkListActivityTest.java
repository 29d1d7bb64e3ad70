package com.kd.education.ui.activity.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 15: the exam and homework lists by course (a screen tall enough for every row). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HomeworkListActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void showsTheCoursesAndThePapersOfTheChosenOne() {
        HomeworkListActivity list = open(App.login("20230101"), R.id.iv_test_list);
        RecyclerView courses = list.findViewById(R.id.recy_course);
        assertEquals(Arrays.asList("全部", "高一数学", "高一英语", "高一物理"), texts(courses, R.id.tv_course_name));
        assertEquals("全部", App.text(list, R.id.tv_undone_title));
        assertEquals(Arrays.asList("开始答题", "继续答题", "已批阅", "考试结束", "已提交"), texts(papers(list), R.id.tv_btn));
        // the bottom bar shows once the list has rows
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_bottom).getVisibility());

        App.click(courses.findViewHolderForAdapterPosition(2).itemView);
        App.waitUntil("papers of the course", () -> "高一英语".equals(App.text(list, R.id.tv_undone_title)));
        assertEquals(Arrays.asList("英语期中考试", "英语听力测验"), texts(papers(list), R.id.tv_grade));
    }

    /** Marked or submitted papers open the review screen of their status, an ended one only toasts. */
    @Test
    public void aPaperOpensTheScreenItsStateAndStatusCallFor() {
        MainActivity main = App.login("20230101");
        HomeworkListActivity exams = open(main, R.id.iv_test_list);
        Intent intent = tap(exams, 1, BeforeAnswerActivity.class);
        assertEquals(2, ((HomeworkCourseBean.Data) intent.getSerializableExtra("data")).getId());
        assertEquals("1", intent.getStringExtra("type"));
        assertEquals(3, ((HomeworkCourseBean.Data) tap(exams, 2, LookPaper0Activity.class).getSerializableExtra("data")).getId());
        assertEquals(5, ((HomeworkCourseBean.Data) tap(exams, 4, LookPaper2Activity.class).getSerializableExtra("data")).getId());
        App.click(papers(exams).findViewHolderForAdapterPosition(3).itemView);
        App.waitToast("考试结束");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        HomeworkListActivity homework = open(main, R.id.iv_operation_list);
        intent = tap(homework, 3, LookPaper1Activity.class);
        assertEquals(14, ((HomeworkCourseBean.Data) intent.getSerializableExtra("data")).getId());
        assertEquals("2", intent.getStringExtra("type"));
    }

    /** Opens a list from the Homework tab and waits for its courses and papers. */
    private static HomeworkListActivity open(MainActivity main, int icon) {
        App.click(main, R.id.tv_tab_homework);
        App.click(main, icon);
        HomeworkListActivity list = (HomeworkListActivity) App.next();
        App.waitUntil("courses and papers", () -> texts(list.findViewById(R.id.recy_course), R.id.tv_course_name).size() > 1
                && !texts(papers(list), R.id.tv_grade).isEmpty());
        return list;
    }

    private static RecyclerView papers(Activity list) {
        return list.findViewById(R.id.recy_homework).findViewById(R.id.undone_recycler_view);
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    private static Intent tap(Activity list, int row, Class<? extends Activity> screen) {
        App.click(papers(list).findViewHolderForAdapterPosition(row).itemView);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
