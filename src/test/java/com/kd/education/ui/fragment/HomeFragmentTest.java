/*
 * Drives the Home tab of a logged-in student against the server Store that App.server() returns.
 * The first test checks the name, avatar, summary tiles, banner and today's lesson list, then taps
 * a lesson and checks two results: the join record the server stored, and the toast that
 * GenseeLive.startLive shows with the room number, nickname and domain it was given. The second
 * test changes server data after the list has loaded, so the join request is refused, and checks
 * that the loading popup opened by the tap is closed again.
 */
package com.kd.education.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kd.education.MainActivity;
import com.kd.education.R;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;
import com.kd.server.Model;
import com.kd.server.Store;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/** Job 7: the Home tab, and a lesson that joins its live room. */
@RunWith(AppTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void homeShowsTheStudentHisDayAndALessonJoinsItsRoom() {
        Store store = App.server();
        Model.Student me = store.student("20230101");
        MainActivity main = App.login("20230101");
        View home = main.getSupportFragmentManager().findFragmentById(R.id.fl_main).getView();

        assertEquals("张小明", App.text(home, R.id.tv_name));
        // The drawable appears only once the image load finishes, so the test polls for it instead
        // of asserting at once.
        App.waitUntil("avatar", () -> ((ImageView) home.findViewById(R.id.iv_name_icon)).getDrawable() != null);

        // the summary the server computed from what it holds: 3 courses, 3 joins of 45-minute
        // lessons, and the open homework not handed in (函数练习（一）（二）, 英语阅读练习)
        RecyclerView tiles = home.findViewById(R.id.rec_learning);
        // Waiting for all four tiles first keeps the comparison from reading a half-bound list.
        App.waitUntil("summary", () -> App.texts(tiles, R.id.tv_learning_num).size() == 4);
        // The third tile is minutes of study: 3 joins times 45 minutes gives 135.
        assertEquals(Arrays.asList("3", "3", "135", "3"), App.texts(tiles, R.id.tv_learning_num));

        // The banner's pages are reached through its first child, cast to ViewPager.
        ViewPager pages = (ViewPager) ((Banner) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, pages.getAdapter().getCount());
        App.waitUntil("banner image", () -> ((ImageView) pages.getChildAt(0)).getDrawable() != null);

        // today's lessons of his courses, by start time
        List<String> today = store.lessons.stream()
                .filter(l -> me.courses.contains(l.course) && l.start.toLocalDate().equals(LocalDate.now()))
                .sorted(Comparator.comparing(l -> l.start)).map(l -> l.name).collect(Collectors.toList());
        // The expected names come from the same Store the app reads, so the test follows whichever
        // lessons fall on the run date; equals also checks their order.
        RecyclerView lessons = home.findViewById(R.id.rec_curriculum);
        App.waitUntil("today's lessons", () -> App.texts(lessons, R.id.tv_state_dec).equals(today));

        App.click(row(lessons, "函数的单调性"));
        // startLive reports the InitParam it got as this toast, so the text proves that the room
        // number, nickname and domain passed for the tapped lesson are right.
        App.waitToast("直播课: 房间 20230111, 昵称 张小明, 站点 kdsy.gensee.com");
        // The newest entry in store.joins is the one this tap added; its student and lesson id 111
        // tie the tap to the right lesson.
        Model.Join join = store.joins.get(store.joins.size() - 1);
        assertEquals("20230101", join.student);
        assertEquals(111, join.lesson);
        // After a successful join no LoadingPopupView may remain.
        assertFalse(App.popup(main) instanceof LoadingPopupView);
    }

    @Test
    public void aRefusedJoinClosesTheLoadingPopup() {
        MainActivity main = App.login("20230101");
        RecyclerView lessons = main.findViewById(R.id.rec_curriculum);
        // The row must be loaded while the student still holds the course, so the refusal comes
        // only from the join request.
        App.waitUntil("today's lessons", () -> row(lessons, "函数的单调性") != null);
        // meanwhile the student left the maths course
        App.server().student("20230101").courses.remove(Integer.valueOf(1));

        // performClick, rather than App.click, lets the popup be checked before the server's
        // refusal is handled.
        row(lessons, "函数的单调性").performClick();
        assertTrue(App.popup(main) instanceof LoadingPopupView);
        // The server's refusal message is shown as a toast, and after that the popup must be gone.
        App.waitToast("您未报名该课程");
        assertFalse(App.popup(main) instanceof LoadingPopupView);
    }

    /**
     * Scans only the attached children, so a row scrolled out of view is not found and null is
     * returned.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_state_dec);
            if (text != null && text.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
