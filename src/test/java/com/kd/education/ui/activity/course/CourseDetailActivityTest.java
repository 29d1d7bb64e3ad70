/*
 * Tests the detail screen of course 1 for student 20230101. The first test checks the summary, the
 * first page of ten lessons, a type-3 row opening its recordings and a type-4 row opening the
 * player. The second test makes the page-2 load fail, retries it from the footer, and checks that
 * paging stops at 14 rows. The third test checks that pull-to-refresh replaces the list with a
 * fresh first page and that paging then starts again. The helpers scroll to the foot, drive a pull
 * gesture by touch events, and fetch the list's CourseRoomAdapter.
 */
package com.kd.education.ui.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.kd.education.R;
import com.kd.education.adapter.course.CourseRoomAdapter;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;

/** Job 9: a course's summary and its lessons, ten a page. 高一数学 has 14 lessons. */
@RunWith(AppTestRunner.class)
public class CourseDetailActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void detailShowsTheSummaryAndTheFirstPageAndOpensLessons() {
        CourseDetailActivity detail = App.course("20230101", 1);
        assertEquals("陈老师", App.text(detail, R.id.tv_course_room_detail_name));
        assertEquals("函数与集合的系统讲解，直播与回看结合。", App.text(detail, R.id.tv_course_detail_dec));
        assertEquals("14", App.text(detail, R.id.tv_course_detail_num));
        assertEquals("675", App.text(detail, R.id.tv_course_detail_timer));
        RecyclerView list = detail.findViewById(R.id.rec_room_detail);
        // The first page holds 10 of the course's 14 lessons.
        assertEquals(10, adapter(detail).getData().size());
        assertEquals("集合的概念", App.text(list, 0, R.id.tv_state_dec));
        assertEquals("回看", App.text(list, 0, R.id.tv_state));

        // 函数的概念 is type 3: its playback list
        list.scrollToPosition(2);
        // Running the main looper lets the RecyclerView lay out row 2;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        App.idle();
        assertEquals("函数的概念", App.text(list, 2, R.id.tv_state_dec));
        Intent back = App.tap(list, 2, CourseBackListActivity.class);
        // The "id" extra carries lesson 103 to the recordings screen.
        assertEquals(103, back.getIntExtra("id", 0));

        // 集合的概念 is type 4: the join reply opens the player
        list.scrollToPosition(0);
        App.idle();
        App.click(list.findViewHolderForAdapterPosition(0).itemView);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // take it below.
        App.waitUntil("player", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DkPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("集合的概念", ((JoinRoomData) player.getSerializableExtra("data")).getData().getRoomName());
        // The last entry in joins records which lesson the server was asked to join.
        assertEquals(101, App.server().joins.get(App.server().joins.size() - 1).lesson);
    }

    @Test
    public void loadingMoreStopsAtTheLastPage() {
        CourseDetailActivity detail = App.course("20230101", 1);
        // page 2 does not come (the server holds it past the client's read timeout): the footer
        // fails, and tapping it asks for page 2 again
        RecyclerView list = detail.findViewById(R.id.rec_room_detail);
        // The store's lock is held until the footer shows Fail, and only then released, so the
        // retry tap afterwards gets its reply.
        synchronized (App.server()) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            App.waitUntil("load-more failed", () -> adapter(detail).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        }
        // The looper runs so the failed footer is laid out as the last row before it is tapped.
        App.idle();
        App.click(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView);
        // 14 rows are the 10 of page 1 plus the 4 of page 2.
        App.waitUntil("14 rows", () -> adapter(detail).getData().size() == 14);
        // Index 6 checks a row from the first page and index 13 the last row of the second, so
        // both pages arrive in order.
        assertEquals("映射", adapter(detail).getData().get(6).getName());
        assertEquals("指数函数", adapter(detail).getData().get(13).getName());
        assertEquals(LoadMoreStatus.End, adapter(detail).getLoadMoreModule().getLoadMoreStatus());
        // After End, another scroll to the foot still leaves 14 rows.
        scrollToEnd(detail, 14);
        assertEquals(14, adapter(detail).getData().size());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPageAndPagingStartsOver() {
        CourseDetailActivity detail = App.course("20230101", 1);
        // Page 2 is loaded first, so the 10 rows waited for after the refresh show that the list
        // was replaced, not appended to.
        scrollToEnd(detail, 14);
        // Lesson 101 is renamed in the store, so the new name in row 0 proves the first page was
        // fetched again.
        App.server().lesson(101).name = "集合的概念（修订）";
        RecyclerView list = detail.findViewById(R.id.rec_room_detail);
        list.scrollToPosition(0);
        App.idle();
        SwipeRefreshLayout refresh = detail.findViewById(R.id.swipeRefreshLayout);
        pull(refresh);
        App.waitUntil("first page again", () -> adapter(detail).getData().size() == 10);
        assertEquals("集合的概念（修订）", App.text(list, 0, R.id.tv_state_dec));
        assertFalse(refresh.isRefreshing());
        // Paging has started over: the foot asks for page 2 again to get back to 14.
        scrollToEnd(detail, 14);
    }

    /** Scrolls to the foot of the list, which asks for the next page, and waits for that many rows. */
    private static void scrollToEnd(CourseDetailActivity detail, int rows) {
        RecyclerView list = detail.findViewById(R.id.rec_room_detail);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        App.waitUntil(rows + " rows", () -> adapter(detail).getData().size() == rows);
    }

    /** A finger drags down from the top of the list and lets go; then the spinner settles. */
    private static void pull(SwipeRefreshLayout view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Every event shares the down time t. The finger goes down at y=10, moves in ten steps of
        // 40 to y=400, a 390-pixel drag, and lifts at t+500.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 400; y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 400, 0));
        // Idling the main looper for one second runs the tasks posted for the spinner and the
        // refresh in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a device reports the end of the spinner's animation when it draws it; Robolectric draws nothing
        try {
            // Calls View.onAnimationEnd on each child except the list, which stands for the
            // spinner. If the method cannot be found or called, the test fails instead of going
            // on.
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < view.getChildCount(); i++) {
                if (!(view.getChildAt(i) instanceof RecyclerView)) {
                    end.invoke(view.getChildAt(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static CourseRoomAdapter adapter(CourseDetailActivity detail) {
        // The cast holds only while the screen sets a CourseRoomAdapter; any other adapter type
        // throws ClassCastException.
        return (CourseRoomAdapter) ((RecyclerView) detail.findViewById(R.id.rec_room_detail)).getAdapter();
    }
}
