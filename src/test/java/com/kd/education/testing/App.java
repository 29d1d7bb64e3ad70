package com.kd.education.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kd.education.MainActivity;
import com.kd.education.R;
import com.kd.education.ui.activity.school.LoginActivity;
import com.kd.server.Model;
import com.kd.server.Server;
import com.lxj.xpopup.core.BottomPopupView;
import com.kd.server.Store;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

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
        waitUntil("verify code", () -> ((ImageView) login.findViewById(R.id.iv_code)).getDrawable() != null);
        type(login, R.id.ed_name, account);
        type(login, R.id.ed_pw, password);
        type(login, R.id.et_code, server().lastCaptchaText());
        ((CheckBox) login.findViewById(R.id.cb_xie_yi)).setChecked(true);
        click(login, R.id.iv_login);
        waitUntil("login", login::isFinishing);
        return next();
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

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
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
