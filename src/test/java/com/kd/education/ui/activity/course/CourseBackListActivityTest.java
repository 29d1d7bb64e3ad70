package com.kd.education.ui.activity.course;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kd.education.MainActivity;
import com.kd.education.R;
import com.kd.education.bean.course.CourseRecentData;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;
import com.kd.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 12: a room's recordings, and the start of one through the Gensee stand-in. */
@RunWith(AppTestRunner.class)
public class CourseBackListActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void recordingsAreListedAndOneStartsItsPlayback() {
        // Unit 2 Speaking ended an hour and a half ago: a type-3 lesson among the recent ones
        MainActivity main = App.login("20230101");
        App.click(main, R.id.tv_tab_course);
        RecyclerView recent = main.findViewById(R.id.recycler_course_start);
        App.waitUntil("recent lessons", () -> recent.getAdapter().getItemCount() > 1);
        App.click(recent.findViewHolderForAdapterPosition(
                App.position(recent, (CourseRecentData.DataDTO d) -> d.getName().equals("Unit 2 Speaking"))).itemView);
        // The tap starts CourseBackListActivity, and App.next() is cast to it.
        CourseBackListActivity back = (CourseBackListActivity) App.next();
        RecyclerView list = back.findViewById(R.id.recycler_view);
        // The wait is on the activity's own mDataDTO, the data the list is built from, so it does
        // not depend on the row count.
        App.waitUntil("recordings", () -> back.mDataDTO.size() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Unit 2 Speaking", App.text(row, R.id.tv_state_dec));
        assertEquals("王老师", App.text(row, R.id.tv_name));
        assertEquals("55分0秒", App.text(row, R.id.tv_course_time));
        // The expected end time is formatted from the server's lesson 204 with the same Store.TIME
        // pattern, so the check does not depend on when the test runs.
        assertEquals(App.server().lesson(204).end.format(Store.TIME), App.text(row, R.id.tv_bask_start_time));

        // its playback credentials go to the Gensee stand-in's startVod
        App.click(row);
        App.waitToast("回放: 回放 5102041, 昵称 张小明, 站点 kdsy.gensee.com");
    }
}
