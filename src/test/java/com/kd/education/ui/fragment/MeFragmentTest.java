/*
 * Exercises the Me tab after a login: the profile read from the stored login, the edit form, the
 * two password forms, the agreement links and log out. The edit form covers a sex picker, a phone
 * number the server validates, and an avatar that is picked, uploaded and saved. The password can
 * be changed with the old password or with an SMS code. Each flow checks the screen and also the
 * server Store's records, and some flows check what SPUtils keeps, so a change must reach all of
 * them. Server messages are read from toasts through App.waitToast, since replies arrive
 * asynchronously.
 */
package com.kd.education.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.kd.education.MainActivity;
import com.kd.education.R;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;
import com.kd.education.ui.activity.school.ChooseSchoolActivity;
import com.kd.education.ui.activity.school.LoginActivity;
import com.kd.education.ui.activity.school.WebViewActivity;
import com.kd.education.ui.view.me.MyPersonDetailEditView;
import com.kd.server.Model;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/** Jobs 20 to 23: the Me tab (profile, edit, password, log out). */
@RunWith(AppTestRunner.class)
public class MeFragmentTest {
    @Rule
    public final AppRule appRule = new AppRule();

    /** Job 20: the tab shows the student from the stored login. */
    @Test
    public void meTabShowsTheStoredLogin() {
        MainActivity main = me("20230101");
        View base = main.findViewById(R.id.person_base);
        View detail = main.findViewById(R.id.person_detail);
        assertEquals("张小明", App.text(base, R.id.tv_name));
        assertEquals("20230101", App.text(base, R.id.tv_student_account));
        // The read-only detail view shows by default, and the edit form stays hidden until 编辑 is
        // clicked.
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.person_detail_edit).getVisibility());
        assertEquals("张小明", App.text(detail, R.id.tv_name));
        assertEquals("男", App.text(detail, R.id.tv_sex));
        assertEquals("13800000001", App.text(detail, R.id.tv_phone_number));
        assertEquals("高一(1)班", App.text(detail, R.id.tv_class));
        // ic_sex goes with 男; after switching to 女 the edit test expects ic_sex_women.
        assertEquals(R.drawable.ic_sex, App.icon(base, R.id.iv_sex));
        // the server's picture: a drawable made from no resource (placeholder and error image are)
        ImageView avatar = base.findViewById(R.id.image_avatar);
        // Both checks are needed, since a drawable alone could still be the placeholder.
        App.waitUntil("avatar", () -> avatar.getDrawable() != null && App.icon(base, R.id.image_avatar) == -1);
    }

    /** Job 21: sex, phone and a new avatar are saved; the tab shows them, also after a new start. */
    @Test
    public void editSavesSexPhoneAndAvatar() throws Exception {
        MainActivity main = me("20230101");
        App.click(main, R.id.tv_edit_btn);
        // While the form is open the edit button reads 取消; it goes back to 编辑 after a save or a
        // cancel.
        assertEquals("取消", App.text(main, R.id.tv_edit_btn));
        View edit = main.findViewById(R.id.person_detail_edit);
        assertEquals(View.VISIBLE, edit.getVisibility());

        App.click(main, R.id.tv_sex_edit);
        RecyclerView sexes = App.popup(main).findViewById(R.id.recycler_view);
        // Position 1 of the picker list is 女, which the server stores as sex 2.
        App.click(sexes.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("女", App.text(main, R.id.tv_sex_edit));
        // a phone the server refuses: its message shows and the form stays open
        App.type(main, R.id.et_phone_number, "139-0000-111");
        App.click(edit.findViewById(R.id.iv_sure));
        App.waitToast("手机号格式不正确");
        assertEquals(View.VISIBLE, edit.getVisibility());
        // The server still holds the old phone number, so a refused save changes nothing.
        assertEquals("13800000001", App.server().student("20230101").phone);
        App.type(main, R.id.et_phone_number, "13900001111");

        // the avatar: permission, the picker's answer with a picture file, the upload
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        App.click(main, R.id.iv_avatar_edit);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A picture the server already holds is written to the cache as the picked file, so the
        // uploaded bytes can be compared byte for byte.
        byte[] png = App.server().files.get("answer_sample.png");
        File picture = new File(main.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png);
        }
        // Answers the picker with a file URI to that copy, as a gallery app would.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // uploads records the stored names; its single entry is the key of the uploaded bytes in
        // files.
        App.waitUntil("upload", () -> App.server().uploads.size() == 1);
        String uploaded = App.server().uploads.get(0);
        assertArrayEquals(png, App.server().files.get(uploaded));
        // the reply's URL is kept by the form (nothing on the screen shows it)
        Field url = MyPersonDetailEditView.class.getDeclaredField("url");
        url.setAccessible(true);
        // The field holds the reply's URL, which ends with the stored name, hence endsWith rather
        // than equals.
        App.waitUntil("upload reply", () -> {
            try {
                return String.valueOf(url.get(edit)).endsWith(uploaded);
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so the access failure is rethrown
                // unchecked.
                throw new AssertionError(e);
            }
        });

        // This second save carries the new phone number, sex and avatar together.
        App.click(edit.findViewById(R.id.iv_sure));
        App.waitUntil("saved", () -> edit.getVisibility() == View.GONE);
        Model.Student s = App.server().student("20230101");
        assertEquals(2, s.sex);
        assertEquals("13900001111", s.phone);
        assertEquals(uploaded, s.avatar);
        assertEquals("编辑", App.text(main, R.id.tv_edit_btn));
        View detail = main.findViewById(R.id.person_detail);
        assertEquals("女", App.text(detail, R.id.tv_sex));
        assertEquals("13900001111", App.text(detail, R.id.tv_phone_number));
        assertEquals(R.drawable.ic_sex_women, App.icon(main.findViewById(R.id.person_base), R.id.iv_sex));

        // a new start shows the stored user
        MainActivity again = App.start(new Intent(main.getIntent()));
        App.click(again, R.id.tv_tab_me);
        assertEquals("女", App.text(again.findViewById(R.id.person_detail), R.id.tv_sex));
        assertEquals("13900001111", App.text(again.findViewById(R.id.person_detail), R.id.tv_phone_number));
        assertTrue(SPUtils.getInstance().getString("user").contains(uploaded));
    }

    /** Mend: closing the form with its own 取消 puts the label back to 编辑. */
    @Test
    public void cancellingTheFormPutsTheLabelBack() {
        MainActivity main = me("20230101");
        App.click(main, R.id.tv_edit_btn);
        // Cancels through the form's own button, not through tv_edit_btn.
        App.click(main, R.id.iv_edit_cancel);
        assertEquals("编辑", App.text(main, R.id.tv_edit_btn));
        assertEquals(View.VISIBLE, main.findViewById(R.id.person_detail).getVisibility());
        // The second click proves that the button opens the form again instead of acting as 取消.
        App.click(main, R.id.tv_edit_btn);
        assertEquals(View.VISIBLE, main.findViewById(R.id.person_detail_edit).getVisibility());
    }

    /** Job 22: with the old password; a wrong one shows the server's message. */
    @Test
    public void passwordChangesWithTheOldOne() {
        MainActivity main = me("20230101");
        View form = main.findViewById(R.id.update_password);
        // A wrong old password is refused by the server, and the stored password stays "123456".
        App.type(form, R.id.et_old_pw, "wrong");
        App.type(form, R.id.et_new_pw, "newpw1");
        App.type(form, R.id.et_confirm_pw, "newpw1");
        App.click(form.findViewById(R.id.iv_sure));
        App.waitToast("原密码错误");
        assertEquals("123456", App.server().student("20230101").password);

        // Only the old password is typed again; the new password and its confirmation keep
        // "newpw1".
        App.type(form, R.id.et_old_pw, "123456");
        App.click(form.findViewById(R.id.iv_sure));
        App.waitToast("密码修改成功");
        assertEquals("newpw1", App.server().student("20230101").password);
        // After a success the old-password field is cleared.
        assertEquals("", App.text(form, R.id.et_old_pw));
    }

    /** Job 22: with an SMS code (the button counts down); a wrong code shows the server's message. */
    @Test
    public void passwordChangesWithAnSmsCode() {
        MainActivity main = me("20230101");
        View update = main.findViewById(R.id.update_password);
        View form = main.findViewById(R.id.forget_password);
        App.click(update.findViewById(R.id.tv_forget_pw));
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals(View.GONE, update.getVisibility());

        App.click(form.findViewById(R.id.tv_get_code));
        // Advancing the main looper by 10 seconds moves the countdown; 50秒 fits a count from 60
        // that ticks once a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("50秒", App.text(form, R.id.tv_get_code));
        // The code exists only after the server has handled the request, so the test waits for it.
        App.waitUntil("SMS code", () -> App.server().lastSmsCode("13800000001") != null);
        String code = App.server().lastSmsCode("13800000001");

        // Picks a code sure to differ from the real one: 111111 when the real code is 000000, else
        // 000000.
        App.type(form, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        App.type(form, R.id.et_new_pw, "smspw1");
        App.type(form, R.id.et_confirm_pw, "smspw1");
        App.click(form.findViewById(R.id.iv_sure));
        App.waitToast("验证码错误或已过期");

        App.type(form, R.id.et_code, code);
        App.click(form.findViewById(R.id.iv_sure));
        App.waitToast("密码修改成功");
        // On success the form closes and the code button is reset to its label.
        assertEquals(View.GONE, form.getVisibility());
        assertEquals("获取验证码", App.text(form, R.id.tv_get_code));

        // only the new password logs in
        LoginActivity login = App.chooseSchool("kdsy");
        App.submitLogin(login, "20230101", "123456");
        // After a failed login the verify-code field is emptied, so the test waits for it before
        // logging in again.
        App.waitToast("密码错误");
        App.waitUntil("new verify code", () -> App.text(login, R.id.et_code).isEmpty());
        assertTrue(App.logIn(login, "20230101", "smspw1") instanceof MainActivity);
    }

    /** Job 23 and the tab's agreement links: log out closes every screen and opens the school choice. */
    @Test
    public void agreementLinksAndLogOut() {
        MainActivity main = me("20230101");
        // Each agreement link opens a WebViewActivity that loads a fixed page.
        App.click(main, R.id.tv_xie_yi);
        WebViewActivity page = (WebViewActivity) App.next();
        assertEquals("用户协议", App.text(page, R.id.tv_name));
        assertEquals("https://www.learning-portal.example/user",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Going back first makes the next link start a new page of its own.
        App.click(page, R.id.iv_back);
        App.click(main, R.id.tv_ce);
        WebViewActivity privacy = (WebViewActivity) App.next();
        assertEquals("https://www.learning-portal.example/privacy",
                shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Log out must finish every screen, including the privacy page still open, start
        // ChooseSchoolActivity and clear everything SPUtils holds.
        App.click(main, R.id.iv_log_out);
        assertTrue(main.isFinishing());
        assertTrue(privacy.isFinishing());
        assertTrue(App.next() instanceof ChooseSchoolActivity);
        assertTrue(SPUtils.getInstance().getAll().isEmpty());
    }

    /** Logs in and opens the Me tab. */
    private static MainActivity me(String account) {
        MainActivity main = App.login(account);
        App.click(main, R.id.tv_tab_me);
        return main;
    }
}
