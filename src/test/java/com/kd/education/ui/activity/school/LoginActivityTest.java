/*
 * Covers the login screen reached after choosing the school "kdsy": a successful login, switching
 * school, refreshing the picture code, the checks the screen does itself, and a server refusal.
 * The Store tracks issued tokens and the last picture-code key and text, which the tests compare
 * with what the app shows and saves. The tests wait for the picture code before using it, because
 * it is fetched asynchronously when the screen opens. One case holds the server's monitor so that
 * the login is sent before any picture code has arrived.
 */
package com.kd.education.ui.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.kd.education.MainActivity;
import com.kd.education.R;
import com.kd.education.bean.login.LoginData;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.kd.education.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: log in with student number, password and picture verify code. */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void loginOpensTheMainScreenAndRemembersThePassword() {
        Store store = App.server();
        LoginActivity login = App.chooseSchool("kdsy");
        assertEquals("凯德实验中学", App.text(login, R.id.tv_school_name));
        ((CheckBox) login.findViewById(R.id.ck_pw)).setChecked(true);
        MainActivity main = (MainActivity) App.logIn(login, "20230101", "123456");

        LoginData data = (LoginData) main.getIntent().getSerializableExtra("data");
        assertEquals("张小明", data.getData().getUserInfo().getStudentname());
        // The token the app saved must be one the server issued for this student.
        String token = SPUtils.getInstance().getString("token");
        assertEquals("20230101", store.tokens.get(token));

        // next time the fields are filled
        LoginActivity again = App.chooseSchool("kdsy");
        assertEquals("20230101", App.text(again, R.id.ed_name));
        assertEquals("123456", App.text(again, R.id.ed_pw));
    }

    /** Job 5: switch school from the login screen. */
    @Test
    public void selectSchoolGoesBackToTheSchoolChoice() {
        LoginActivity login = App.chooseSchool("kdsy");
        App.click(login, R.id.tv_select_school);
        assertTrue(login.isFinishing());
        assertTrue(App.next() instanceof ChooseSchoolActivity);
    }

    @Test
    public void tappingThePictureFetchesANewCode() {
        LoginActivity login = App.chooseSchool("kdsy");
        // The first picture code must have arrived, or there is no key to compare with.
        App.waitUntil("verify code", () -> App.server().lastCaptchaText() != null);
        String first = App.server().lastCaptchaKey;
        App.click(login, R.id.iv_code);
        // The tap asks for a new code; the key changes once the server has issued it.
        App.waitUntil("new verify code", () -> !first.equals(App.server().lastCaptchaKey));
    }

    @Test
    public void emptyFieldsAndUntickedTermsAreRefusedOnTheScreen() {
        LoginActivity login = App.chooseSchool("kdsy");
        // The screen checks, in order, number, password, code and then the terms box, with one
        // toast per click.
        App.waitUntil("verify code", () -> ((ImageView) login.findViewById(R.id.iv_code)).getDrawable() != null);
        App.click(login, R.id.iv_login);
        App.waitToast("请输入学号");
        App.type(login, R.id.ed_name, "20230101");
        App.click(login, R.id.iv_login);
        App.waitToast("请输入密码");
        App.type(login, R.id.ed_pw, "123456");
        App.click(login, R.id.iv_login);
        App.waitToast("请输入验证码");
        // The code text comes from the server and is valid, so the next refusal comes from the
        // unticked terms alone.
        App.type(login, R.id.et_code, App.server().lastCaptchaText());
        App.click(login, R.id.iv_login);
        App.waitToast("登录即同意相关协议");
        assertFalse(login.isFinishing());

        // the screen again, filled in and sent before its code picture has come (the server holds it)
        synchronized (App.server()) {
            // Started inside the synchronized block, so its picture-code request cannot be
            // answered until the block ends.
            LoginActivity early = App.start(login.getIntent());
            App.type(early, R.id.ed_name, "20230101");
            App.type(early, R.id.ed_pw, "123456");
            App.type(early, R.id.et_code, "abcd");
            ((CheckBox) early.findViewById(R.id.cb_xie_yi)).setChecked(true);
            App.click(early, R.id.iv_login);
            // With no picture code received, the screen asks for a refresh instead of sending the
            // login.
            App.waitToast("请刷新验证码");
            assertFalse(early.isFinishing());
        }
    }

    @Test
    public void aWrongPasswordShowsTheServerMessageAndANewPicture() {
        LoginActivity login = App.chooseSchool("kdsy");
        App.waitUntil("verify code", () -> App.server().lastCaptchaText() != null);
        String key = App.server().lastCaptchaKey;
        // "wrong" does not match the fixture password 123456, so the server refuses the login.
        App.submitLogin(login, "20230101", "wrong");
        App.waitToast("密码错误");
        // After a refused login the screen fetches a new picture code.
        App.waitUntil("new verify code", () -> !key.equals(App.server().lastCaptchaKey));
        assertNotEquals(key, App.server().lastCaptchaKey);
        assertFalse(login.isFinishing());
        // No activity was started, so the refusal keeps the user on this screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
