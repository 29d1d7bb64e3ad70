/*
 * Drives the pre-answer screen from a student's homework home screen. Each test opens a paper by
 * its title, checks the fields the screen fills, then taps start and inspects the Intent that
 * Robolectric recorded for the next activity. The first test compares the shown times and notes
 * with the paper the test server returns for id 1, so the screen and the fixture data must agree.
 * The second test restarts the screen from its own launching Intent for each closing control.
 */
package com.kd.education.ui.activity.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.kd.education.R;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;
import com.kd.server.Model;
import com.kd.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Job 16: the pre-answer screen and the start of answering. */
@RunWith(AppTestRunner.class)
public class BeforeAnswerActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void showsThePaperAndStartsAnsweringIt() {
        BeforeAnswerActivity before = (BeforeAnswerActivity) App.paper(App.homework("20230101"), R.id.exam_list, "数学第一单元测验");
        // Read from the server fixture rather than hard-coded, so the time row and the notes
        // follow whatever paper 1 holds. The time row is start and end, each formatted with
        // Store.TIME and joined by a newline.
        Model.Paper paper = App.server().paper(1);
        assertEquals("答题前须知", App.text(before, R.id.tv_title_bar));
        assertEquals("数学第一单元测验", App.text(before, R.id.tv_name));
        assertEquals("在线答题", App.text(before, R.id.tv_exam_type));
        assertEquals(paper.start.format(Store.TIME) + "\n" + paper.end.format(Store.TIME), App.text(before, R.id.tv_open_time));
        assertEquals("5题", App.text(before, R.id.tv_number));
        assertEquals("30", App.text(before, R.id.tv_total));
        assertEquals("60分钟", App.text(before, R.id.tv_answer_time));
        assertEquals(paper.delty, App.text(before, R.id.tv_answer_know));

        App.click(before, R.id.iv_start_answer);
        // getNextStartedActivity takes the oldest recorded start, so this is the Intent the start
        // button just sent.
        Intent answering = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnsweringActivity.class.getName(), answering.getComponent().getClassName());
        assertEquals(1, answering.getIntExtra("id", 0));
        // The type extra travels as a String, "1" for this exam-list paper, unlike the int id and
        // state extras.
        assertEquals("1", answering.getStringExtra("type"));
        assertEquals(0, answering.getIntExtra("state", -1));
        assertFalse(answering.getBooleanExtra("isSub", true));
        // Starting to answer also finishes the pre-answer screen, so back from answering does not
        // land here.
        assertTrue(before.isFinishing());
    }

    /** An answer-sheet paper (status 2) starts on the answer-sheet screen; cancel and back only close. */
    @Test
    public void anAnswerSheetStartsTheSheetScreenAndCancelOrBackClose() {
        BeforeAnswerActivity before = (BeforeAnswerActivity) App.paper(App.homework("20230101"), R.id.home_work_list, "函数练习（二）");
        // Kept so the loop below can restart the same screen without going through the list again.
        Intent intent = before.getIntent();
        assertEquals("函数练习（二）", App.text(before, R.id.tv_name));
        App.click(before, R.id.iv_start_answer);
        Intent sheet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnsweringStatus2Activity.class.getName(), sheet.getComponent().getClassName());
        assertEquals(13, sheet.getIntExtra("id", 0));
        assertEquals("2", sheet.getStringExtra("type"));
        assertFalse(sheet.getBooleanExtra("isSub", true));

        // Each closing control gets a fresh copy of the screen, because the previous click already
        // finished the one before.
        for (int id : new int[] {R.id.tv_cancel, R.id.iv_back_bar}) {
            before = App.start(intent);
            App.click(before, id);
            assertTrue(before.isFinishing());
            // The sheet Intent was already taken above, so null here means the closing control
            // started nothing new.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
