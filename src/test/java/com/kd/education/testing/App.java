package com.kd.education.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.education.MainActivity;
import com.kd.education.R;
import com.kd.education.bean.course.CourseListData;
import com.kd.education.bean.homework.HomeworkCourseBean;
import com.kd.education.ui.activity.course.CourseDetailActivity;
import com.kd.education.ui.activity.homework.HomeworkListActivity;
import com.kd.education.ui.activity.school.LoginActivity;
import com.kd.server.Model;
import com.kd.server.Server;
import com.lxj.xpopup.core.BottomPopupView;
import com.kd.server.Store;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Drives the app as a user would: starts screens the way the app does, waits for replies. */
public final class App {
    /** The port of the app's api_base_url setting. */
    public static final int PORT = 8866;

    private App() {
    }

    /** The replacement server, started once for the whole JVM. */
    public static Store server() {
        return Server.start(PORT).store;
    }

    /** Starts the MAIN/LAUNCHER activity of the manifest, as a device does. */
    public static Activity launch() {
        server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            fail("no launcher activity in the manifest");
        }
        main.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        return start(main);
    }

    /** Logs in from the app's start: the launcher, the student's school, the login screen. */
    public static MainActivity login(String account) {
        Store store = server();
        LoginActivity login = chooseSchool(store.student(account).school);
        return (MainActivity) logIn(login, account, store.student(account).password);
    }

    /** On the launcher, chooses the school in the school sheet and enters: the login screen. */
    public static LoginActivity chooseSchool(String domainName) {
        Activity choose = launch();
        waitUntil("school list", () -> {
            click(choose, R.id.tv_chose_school);
            return popup(choose) instanceof BottomPopupView;
        });
        RecyclerView list = popup(choose).findViewById(R.id.recycler_view);
        List<Model.School> schools = server().schools;
        for (int i = 0; i < schools.size(); i++) {
            if (schools.get(i).domainName.equals(domainName)) {
                click(list.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        click(choose, R.id.iv_enter_school);
        return (LoginActivity) next();
    }

    /** Types the login form (with the text of the verify-code picture) and logs in. */
    public static Activity logIn(LoginActivity login, String account, String password) {
        submitLogin(login, account, password);
        waitUntil("login", login::isFinishing);
        return next();
    }

    /** Once the verify-code picture shows, types the form with its text, ticks the terms and taps login. */
    public static void submitLogin(LoginActivity login, String account, String password) {
        waitUntil("verify code", () -> ((ImageView) login.findViewById(R.id.iv_code)).getDrawable() != null);
        type(login, R.id.ed_name, account);
        type(login, R.id.ed_pw, password);
        type(login, R.id.et_code, server().lastCaptchaText());
        ((CheckBox) login.findViewById(R.id.cb_xie_yi)).setChecked(true);
        click(login, R.id.iv_login);
    }

    /** Logs in and opens the Homework tab once both its pending cards show papers. */
    public static MainActivity homework(String account) {
        MainActivity main = login(account);
        click(main, R.id.tv_tab_homework);
        RecyclerView exams = main.findViewById(R.id.exam_list).findViewById(R.id.undone_recycler_view);
        RecyclerView homework = main.findViewById(R.id.home_work_list).findViewById(R.id.undone_recycler_view);
        waitUntil("pending papers", () -> !texts(exams, R.id.tv_grade).isEmpty() && !texts(homework, R.id.tv_grade).isEmpty());
        return main;
    }

    /** From the Homework tab, the exam or homework list (by its icon) once its courses and papers show. */
    public static HomeworkListActivity paperList(MainActivity main, int icon) {
        click(main, icon);
        HomeworkListActivity list = (HomeworkListActivity) next();
        waitUntil("courses and papers", () -> texts(list.findViewById(R.id.recy_course), R.id.tv_course_name).size() > 1
                && !texts(list.findViewById(R.id.undone_recycler_view), R.id.tv_grade).isEmpty());
        return list;
    }

    /** Taps the named paper in a paper list of the screen (opened out, scrolled to): the screen it opens. */
    public static Activity paper(Activity screen, int list, String name) {
        View card = screen.findViewById(list);
        RecyclerView rows = card.findViewById(R.id.undone_recycler_view);
        int[] at = {-1};
        // scrolled again on each round: a later reply may put a new adapter in
        waitUntil("row " + name, () -> {
            at[0] = position(rows, (HomeworkCourseBean.Data p) -> name.equals(p.getExaminationname()));
            if (at[0] >= 0) {
                rows.scrollToPosition(at[0]);
            } else if (card.findViewById(R.id.iv_down).getVisibility() == View.VISIBLE) {
                click(card.findViewById(R.id.iv_down));
            }
            return at[0] >= 0 && rows.findViewHolderForAdapterPosition(at[0]) != null;
        });
        click(rows.findViewHolderForAdapterPosition(at[0]).itemView);
        return next();
    }

    /** Logs in, opens the Course tab and the course's tile: its detail screen once lessons and summary show. */
    public static CourseDetailActivity course(String account, int id) {
        MainActivity main = login(account);
        click(main, R.id.tv_tab_course);
        RecyclerView grid = main.findViewById(R.id.rec_course);
        int[] at = {-1};
        waitUntil("course " + id, () -> (at[0] = position(grid, (CourseListData.DataDTO.ScheduleListDTO c) -> c.getId() == id)) >= 0);
        click(grid.findViewHolderForAdapterPosition(at[0]).itemView);
        CourseDetailActivity detail = (CourseDetailActivity) next();
        RecyclerView lessons = detail.findViewById(R.id.rec_room_detail);
        waitUntil("lessons", () -> lessons.findViewHolderForAdapterPosition(0) != null
                && !text(detail, R.id.tv_course_detail_num).isEmpty());
        return detail;
    }

    /** The popup shown last over the activity (XPopup stand-in: the last child of its content). */
    public static View popup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The next activity the app started (ARouter's intent), started in turn. */
    public static Activity next() {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (replies from the server arrive on it). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a view below root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of a view in the row a list shows at this position. */
    public static String text(RecyclerView list, int position, int id) {
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    /** The texts of a view in each row a list shows (rows without it, such as an empty view, left out). */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types into a view below root. */
    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The resource the drawable of an ImageView below root was made from. */
    public static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The first view of that type in a view and its children, depth first (null: none). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The position of the first item of a BaseQuickAdapter list that matches (-1: none yet). */
    @SuppressWarnings("unchecked")
    public static <T> int position(RecyclerView list, Predicate<T> match) {
        List<T> items = list.getAdapter() == null ? Collections.emptyList() : ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (match.test(items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Taps a row of a list: the intent it started (not started here), which must be for that screen. */
    public static Intent tap(RecyclerView list, int row, Class<? extends Activity> screen) {
        click(list.findViewHolderForAdapterPosition(row).itemView);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Presses and releases the back key. */
    public static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Waits for a toast with this text (utilcode's ToastUtils puts it in its own view). */
    public static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(latestToast()));
    }

    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
