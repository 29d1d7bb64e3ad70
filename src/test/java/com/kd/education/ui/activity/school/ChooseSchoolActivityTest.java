/*
 * Covers the first screen the app launches, where a school is chosen from a popup list and then
 * entered. The first test waits until the activity holds the server's school list, opens the popup
 * and taps the second school. It then checks the label, the saved domain, and the login screen
 * that entering starts with that school. The second test checks that entering without a choice
 * only shows a toast.
 */
package com.kd.education.ui.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.kd.education.R;
import com.kd.education.bean.login.SchoolListData;
import com.kd.education.testing.App;
import com.kd.education.testing.AppTestRunner;
import com.kd.education.testing.AppRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Job 1: start and choose a school. */
@RunWith(AppTestRunner.class)
public class ChooseSchoolActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void choosingTheSecondSchoolOpensItsLogin() {
        ChooseSchoolActivity activity = (ChooseSchoolActivity) App.launch();
        // mDataDTOs is read directly: it is set once the school list reply has been handled, and
        // the popup needs it.
        App.waitUntil("school list", () -> activity.mDataDTOs != null);

        App.click(activity, R.id.tv_chose_school);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The popup is added as the last child of the content view, so it is taken from there
        // rather than by id.
        SchoolPop pop = (SchoolPop) content.getChildAt(content.getChildCount() - 1);
        RecyclerView list = pop.findViewById(R.id.recycler_view);
        // The popup lists every school the server returns.
        assertEquals(App.server().schools.size(), list.getAdapter().getItemCount());
        String second = App.server().schools.get(1).schoolName;
        App.click(list.findViewHolderForAdapterPosition(1).itemView);

        assertFalse("the sheet closes", pop.isAttachedToWindow());
        assertEquals(second, App.text(activity, R.id.tv_chose_school));
        // Choosing a school stores its domain under "domainName" at once, before the school is
        // entered.
        assertEquals(App.server().schools.get(1).domainName, SPUtils.getInstance().getString("domainName"));

        App.click(activity, R.id.iv_enter_school);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(second, ((SchoolListData.DataDTO) next.getSerializableExtra("data")).getSchoolName());
        // Entering also finishes the school screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enteringWithNoSchoolOnlyAsksForOne() {
        Activity activity = App.launch();
        App.click(activity, R.id.iv_enter_school);
        App.waitToast("请选择学校");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
