/*
 * Covers resetting a password: the forget link on the login screen opens the reset form, which
 * asks the test server for an SMS code and then sends the new password. The Store records the last
 * code sent to each phone, so the test can type the real code. It also keeps each student's
 * password, so the tests check the change, or its absence, there. The successful case then logs in
 * with the new password from the same login screen.
 */
package com.kd.education.ui.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kd.education.MainActivity;
import com.kd.education.R;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;
import com.kd.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 4: reset a forgotten password with an SMS code. */
@RunWith(AppTestRunner.class)
public class ForgetPasswordActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void smsCodeResetsThePasswordAndTheNewOneLogsIn() {
        Store store = App.server();
        LoginActivity login = App.chooseSchool("kdsy");
        App.click(login, R.id.tv_forget_pw);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) App.next();
        assertEquals("凯德实验中学", App.text(forget, R.id.tv_school_name));

        App.type(forget, R.id.ed_num, "20230101");
        App.type(forget, R.id.et_phone, "13800000001");
        App.click(forget, R.id.tv_code);
        // The code button counts down from 60 seconds and stays disabled meanwhile.
        assertEquals("60秒", App.text(forget, R.id.tv_code));
        assertFalse(forget.findViewById(R.id.tv_code).isEnabled());
        // The code reaches the server asynchronously, so the test waits for it before typing it.
        App.waitUntil("sms code", () -> store.lastSmsCode("13800000001") != null);

        App.type(forget, R.id.ed_code, store.lastSmsCode("13800000001"));
        App.type(forget, R.id.ed_pw, "newpass1");
        App.type(forget, R.id.ed_pw_two, "newpass1");
        App.click(forget, R.id.iv_confirm);
        App.waitUntil("password changed", forget::isFinishing);
        // Checked on the server after the form has closed, which the test treats as the sign of a
        // successful reply.
        assertEquals("newpass1", store.student("20230101").password);

        assertTrue(App.logIn(login, "20230101", "newpass1") instanceof MainActivity);
    }

    @Test
    public void aWrongCodeShowsTheServerMessageAndKeepsThePassword() {
        LoginActivity login = App.chooseSchool("kdsy");
        App.click(login, R.id.tv_forget_pw);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) App.next();
        App.type(forget, R.id.ed_num, "20230101");
        App.type(forget, R.id.et_phone, "13800000001");
        App.click(forget, R.id.tv_code);
        App.waitUntil("sms code", () -> App.server().lastSmsCode("13800000001") != null);
        App.type(forget, R.id.ed_code, "000000");
        App.type(forget, R.id.ed_pw, "newpass1");
        App.type(forget, R.id.ed_pw_two, "newpass2");
        // Mismatched passwords are refused on the screen first, so the wrong code is only tried
        // after they match.
        App.click(forget, R.id.iv_confirm);
        App.waitToast("两次输入的密码不一样");
        App.type(forget, R.id.ed_pw_two, "newpass1");
        App.click(forget, R.id.iv_confirm);
        // The server's refusal message is shown and the form stays open.
        App.waitToast("验证码错误或已过期");
        assertFalse(forget.isFinishing());
        // "123456" is the fixture's starting password, unchanged by the failed reset.
        assertEquals("123456", App.server().student("20230101").password);
    }
}
