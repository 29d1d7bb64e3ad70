/*
 * Robolectric tests of the main screen, run against the replacement server: switching between the
 * four tabs and reloading their data, keeping the chosen tab when the device turns, and leaving
 * with two back presses. Each test reaches MainActivity through the App helpers. shown finds the
 * single tab fragment in fl_main that is not hidden, and first reads a text of a list's first row.
 * Server replies arrive on the main looper, so each check polls with App.waitUntil.
 */
package com.kd.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;
import com.kd.education.ui.activity.school.LoginActivity;
import com.kd.education.ui.fragment.CourseFragment;
import com.kd.education.ui.fragment.HomeFragment;
import com.kd.education.ui.fragment.HomeWorkFragment;
import com.kd.education.ui.fragment.MeFragment;
import com.kd.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 6: the main screen with its four tabs; back twice to leave. */
@RunWith(AppTestRunner.class)
public class MainActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void theTabsSwitchAndReloadWhenShownAgain() {
        // Logs in from the launcher; the home tab is the one shown first.
        MainActivity main = App.login("20230101");
        HomeFragment home = (HomeFragment) shown(main);
        assertEquals("张小明", App.text(home.getView(), R.id.tv_name));
        RecyclerView tiles = home.getView().findViewById(R.id.rec_learning);
        // Waits for the first summary tile to read 3; after course 1 is removed below, the test
        // expects 2.
        App.waitUntil("summary", () -> "3".equals(first(tiles, R.id.tv_learning_num)));

        App.click(main, R.id.tv_tab_course);
        // The course list is looked up once and reused at the end, which relies on the course
        // fragment keeping its view while hidden.
        RecyclerView courses = shown(main).getView().findViewById(R.id.rec_course);
        assertTrue(shown(main) instanceof CourseFragment);
        App.waitUntil("courses", () -> courses.getAdapter().getItemCount() == 3);
        App.click(main, R.id.tv_tab_homework);
        // The homework rows sit inside the home_work_list card, so the search is made twice.
        RecyclerView homework = shown(main).getView().findViewById(R.id.home_work_list)
                .findViewById(R.id.undone_recycler_view);
        assertTrue(shown(main) instanceof HomeWorkFragment);
        App.waitUntil("homework", () -> "函数练习（一）".equals(first(homework, R.id.tv_grade)));
        App.click(main, R.id.tv_tab_me);
        assertTrue(shown(main) instanceof MeFragment);

        // meanwhile the student leaves the maths course: each tab asks again when shown again
        App.server().student("20230101").courses.remove(Integer.valueOf(1));
        // assertSame shows that the home fragment is shown again rather than made anew, and yet
        // its data still reloads.
        App.click(main, R.id.tv_tab_home);
        assertSame(home, shown(main));
        App.waitUntil("summary again", () -> "2".equals(first(tiles, R.id.tv_learning_num)));
        App.click(main, R.id.tv_tab_course);
        App.waitUntil("courses again", () -> courses.getAdapter().getItemCount() == 2);
        App.click(main, R.id.tv_tab_homework);
        // With course 1 gone, the first homework row is expected to change from "函数练习（一）" to
        // "英语阅读练习".
        App.waitUntil("homework again", () -> "英语阅读练习".equals(first(homework, R.id.tv_grade)));
    }

    /** Turning the device on the 课程 tab keeps one set of tabs, that tab shown. */
    @Test
    public void turningTheDeviceKeepsTheChosenTabAlone() {
        // Logs in step by step instead of with App.login so the test can hold an
        // ActivityController, which configurationChange needs.
        Store store = App.server();
        LoginActivity login = App.chooseSchool(store.student("20230101").school);
        App.submitLogin(login, "20230101", store.student("20230101").password);
        App.waitUntil("login", login::isFinishing);
        // Builds MainActivity from the intent the login screen started.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        App.click(main.get(), R.id.tv_tab_course);
        // Adds the landscape qualifier; configurationChange then hands the new configuration to
        // the activity.
        RuntimeEnvironment.setQualifiers("+land");
        main.configurationChange();
        App.idle();
        // shown fails if more than one tab is visible, so doubled tab fragments after the turn
        // would fail this test as well.
        assertTrue(shown(main.get()) instanceof CourseFragment);
    }

    @Test
    public void backOnceOnlyShowsAHintTwiceLeaves() {
        MainActivity main = App.login("20230101");
        // The first back press only shows the hint, so the activity must not be finishing yet.
        main.onBackPressed();
        assertEquals("再按一次退出", App.latestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The one tab fragment in the container that is not hidden. */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main && !f.isHidden()) {
                // A second visible fragment in the container fails here; when none is visible, the
                // method returns null.
                assertNull("one tab shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    /** A text of the first row of a list (null while the list has no rows). */
    private static String first(RecyclerView list, int id) {
        // The holder is null until row 0 is laid out, so first returns null and waitUntil keeps
        // polling.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        TextView text = row == null ? null : row.itemView.findViewById(id);
        return text == null ? null : text.getText().toString();
    }
}
