package com.kd.education.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.kd.education.MainActivity;
import com.kd.education.R;
import com.kd.education.bean.course.CourseListData;
import com.kd.education.bean.course.CourseRecentData;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;
import com.kd.education.ui.activity.course.CourseBackListActivity;
import com.kd.education.ui.activity.course.CourseDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 8: the Course tab, its recent lessons and its course grid. */
@RunWith(AppTestRunner.class)
public class CourseFragmentTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void courseTabListsRecentLessonsAndCoursesAndOpensThem() throws Exception {
        MainActivity main = App.login("20230101");
        App.click(main, R.id.tv_tab_course);
        RecyclerView recent = main.findViewById(R.id.recycler_course_start);
        RecyclerView grid = main.findViewById(R.id.rec_course);
        App.waitUntil("course tab", () -> grid.getAdapter().getItemCount() == 3 && recent.getAdapter().getItemCount() > 1);

        // the grid: 高一数学 has 14 lessons, 13 of 45 minutes and one of 90
        assertEquals("高一数学", App.text(grid, 0, R.id.tv_class_name));
        assertEquals("14节课", App.text(grid, 0, R.id.tv_course_class_name));
        assertEquals("675分钟", App.text(grid, 0, R.id.tv_course_class_timer));

        // the lesson on now is live: joining it starts the live class with the room's credentials
        int live = App.position(recent, (CourseRecentData.DataDTO d) -> d.getName().equals("习题课：函数综合"));
        assertEquals("直播", App.text(recent, live, R.id.tv_state));
        assertEquals("高一数学", App.text(recent, live, R.id.tv_dec));
        App.click(recent.findViewHolderForAdapterPosition(live).itemView);
        App.waitToast("直播课: 房间 20230113, 昵称 张小明, 站点 kdsy.gensee.com");
        assertEquals(113, App.server().joins.get(App.server().joins.size() - 1).lesson);

        // a finished type-3 lesson opens its playback list
        int replay = App.position(recent, (CourseRecentData.DataDTO d) -> d.getName().equals("Unit 2 Speaking"));
        assertEquals("回看", App.text(recent, replay, R.id.tv_state));
        Intent back = App.tap(recent, replay, CourseBackListActivity.class);
        assertEquals(204, back.getIntExtra("id", 0));

        // a course opens its detail screen
        Intent detail = App.tap(grid, 1, CourseDetailActivity.class);
        assertEquals(2, ((CourseListData.DataDTO.ScheduleListDTO) detail.getSerializableExtra("data")).getId());

        // the main screen left (back twice) while a join is on its way: the late reply is dropped
        int joins = App.server().joins.size();
        synchronized (App.server()) {
            App.click(recent.findViewHolderForAdapterPosition(live).itemView);
            main.onBackPressed();
            main.onBackPressed();
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        }
        App.waitUntil("join answered", () -> App.server().joins.size() > joins);
        Thread.sleep(300);
        App.idle();
    }
}
