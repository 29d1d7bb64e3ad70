/*
 * Checks that each of the two agreement links under the login form opens the web page screen with
 * its title and page address. It also checks that the screen's back button closes it. The page
 * address is read from the shadow WebView's last loaded URL.
 */
package com.kd.education.ui.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.kd.education.R;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 3: the user agreement and privacy pages, from the login screen. */
@RunWith(AppTestRunner.class)
public class WebViewActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = App.chooseSchool("kdsy");
        App.click(login, R.id.tv_fu_wu_xie_yi);
        WebViewActivity page = (WebViewActivity) App.next();
        assertEquals("用户协议", App.text(page, R.id.tv_name));
        assertEquals("https://www.school-portal.example/user",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Back finishes only the page, so the second link is then tapped on the same login screen.
        App.click(page, R.id.iv_back);
        assertTrue(page.isFinishing());

        App.click(login, R.id.tv_yin_si_xie_yi);
        WebViewActivity privacy = (WebViewActivity) App.next();
        assertEquals("隐私政策", App.text(privacy, R.id.tv_name));
        assertEquals("https://www.school-portal.example/privacy",
                shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
