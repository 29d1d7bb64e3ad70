/*
 * Opens homework and exam papers from the app's start and answers them one question per screen at
 * 360×640 dp. Each arrow click saves the current answer to the fake server store, and a revisited
 * question shows its saved ticks again. Navigation waits on the "第 n/" number label, and every
 * such wait also checks that the answer panel still fits its arrow button at this screen size.
 * Options and answer-card rows use zero-based positions, so option 0 is A or 对.
 */
package com.kd.education.ui.activity.homework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kd.education.R;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;
import com.kd.education.ui.activity.course.CourseFeedBackPopTest;
import com.kd.education.ui.view.homework.ChooseAnswerView;
import com.kd.server.Model;
import com.kd.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Job 17: answer one question at a time (AnsweringActivity), on a phone-sized screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AnsweringActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void anExamIsAnsweredQuestionByQuestionAndHandedIn() {
        // answersOf returns answers keyed by question number, and it is read after each arrow
        // click.
        Store store = App.server();
        Activity answering = open(R.id.exam_list, "数学第一单元测验");
        assertEquals("数学第一单元测验", App.text(answering, R.id.tv_name));
        // A second may already have passed before the countdown is read, so both 01:00:00 and any
        // 00:59 value are accepted.
        assertTrue(App.text(answering, R.id.tv_countdown).matches("01:00:00|00:59:\\d\\d"));
        assertEquals("第 1/5 题", App.text(answering, R.id.tv_number));
        assertEquals("[单选题] （5分）", App.text(answering, R.id.tv_title));
        assertTrue(App.text(answering, R.id.html_text).contains("已知函数 f(x)=2x+1，则 f(1) 的值是？"));

        // Option 2 is C; moving right saves question 1 before question 2 shows.
        tick(answering, 2);
        App.click(answering, R.id.iv_answer_right);
        waitQuestion(answering, 2);
        assertEquals("C", store.answersOf("20230101", 1).get(1));
        // Question 2 takes two ticks, A and C, which are saved as "A,C" when the left arrow goes
        // back.
        tick(answering, 0);
        tick(answering, 2);
        App.click(answering, R.id.iv_answer_left);
        waitQuestion(answering, 1);
        assertEquals("A,C", store.answersOf("20230101", 1).get(2));
        // Question 1 has four options and only C is ticked again, so its saved answer was
        // restored.
        assertArrayEquals(new boolean[] {false, false, true, false}, ticks(answering));

        // the answer card jumps to the last question, a written one
        App.click(answering, R.id.tv_number);
        RecyclerView card = answering.findViewById(R.id.rv_topic_show);
        // Position 4 is question 5, the last one, where the right arrow asks to hand in instead of
        // moving on.
        App.click(card.findViewHolderForAdapterPosition(4).itemView);
        waitQuestion(answering, 5);
        App.type(answering, R.id.et_content, "x≥1");
        App.click(answering, R.id.iv_answer_right);
        Dialog end = ShadowDialog.getLatestDialog();
        assertEquals("您已完成所有题目，是否提交？", ((TextView) end.findViewById(R.id.tv_content)).getText().toString());
        App.click(end.findViewById(R.id.tv_submit));
        App.waitUntil("handed in", answering::isFinishing);

        Model.Attempt attempt = store.attempt("20230101", 1, false);
        assertTrue(attempt.submitted);
        // Questions 1 and 2 each earn their full 5 points, while question 3, left unanswered here,
        // earns 0.
        assertEquals(Integer.valueOf(5), attempt.answer(1).myscore);
        assertEquals(Integer.valueOf(5), attempt.answer(2).myscore);
        assertEquals(Integer.valueOf(0), attempt.answer(3).myscore);
        assertEquals("x≥1", attempt.answer(5).answer);
    }

    /** Homework goes through its own next-question call; a saved true/false answer ("0" = 对) is shown ticked. */
    @Test
    public void homeworkTrueFalseAnswerIsSavedAndShownTickedAgain() {
        Activity answering = open(R.id.home_work_list, "函数练习（一）");
        App.click(answering, R.id.tv_number);
        RecyclerView card = answering.findViewById(R.id.rv_topic_show);
        App.click(card.findViewHolderForAdapterPosition(2).itemView);
        waitQuestion(answering, 3);
        assertEquals("[判断题] （4分）", App.text(answering, R.id.tv_title));
        tick(answering, 0);
        App.click(answering, R.id.iv_answer_right);
        waitQuestion(answering, 4);
        // Ticking option 0 (对) stores "0" for question 3.
        assertEquals("0", App.server().answersOf("20230101", 11).get(3));
        App.click(answering, R.id.iv_answer_left);
        waitQuestion(answering, 3);
        assertArrayEquals(new boolean[] {true, false}, ticks(answering));
    }

    @Test
    public void backKeyAsksFirstAndKeepsTheScreenToGoOnAnswering() {
        Activity answering = open(R.id.exam_list, "数学第一单元测验");
        App.back(answering);
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        assertEquals("您还未提交答案，确定离开吗？", ((TextView) leave.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(answering.isFinishing());
        // In this dialog tv_submit is the stay choice. The countdown keeps running after it, which
        // shows as changed text after two seconds of looper time.
        App.click(leave.findViewById(R.id.tv_submit));
        assertFalse(leave.isShowing());
        String before = App.text(answering, R.id.tv_countdown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(before, App.text(answering, R.id.tv_countdown));

        App.back(answering);
        // tv_cancel is the leave choice and finishes the screen.
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(answering.isFinishing());
    }

    /** A homework paper of pictures; a photo answer is picked, uploaded, and its url stored with the answer. */
    @Test
    public void photoAnswerIsUploadedAndItsUrlStored() throws Exception {
        Store store = App.server();
        Activity answering = open(R.id.home_work_list, "英语阅读练习");
        assertEquals("题目", App.text(answering, R.id.tv_title));
        assertEquals(1, ((ViewPager) answering.findViewById(R.id.photos_viewpager)).getAdapter().getCount());
        App.click(answering, R.id.tv_number);
        RecyclerView card = answering.findViewById(R.id.rv_topic_show);
        App.click(card.findViewHolderForAdapterPosition(2).itemView);
        waitQuestion(answering, 3);

        // The permission is granted first so that the upload click goes straight to starting the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a photo app whose rows carry no file path: nothing is shown or uploaded
        Robolectric.setupContentProvider(CourseFeedBackPopTest.Gallery.class, "com.example.photos").column = OpenableColumns.DISPLAY_NAME;
        App.click(answering, R.id.tv_upload_photo);
        shadowOf(answering).receiveResult(shadowOf(answering).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.example.photos/1")));
        App.idle();
        assertEquals(View.GONE, answering.findViewById(R.id.iv_answer).getVisibility());
        assertTrue(store.uploads.isEmpty());

        App.click(answering, R.id.tv_upload_photo);
        Intent pick = shadowOf(answering).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(answering.getCacheDir(), "answer.png");
        // The picked file gets the bytes of the server's answer_sample.png, so the stored upload
        // can be compared byte for byte.
        Files.write(photo.toPath(), store.files.get("answer_sample.png"));
        shadowOf(answering).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ChooseAnswerView panel = answering.findViewById(R.id.view_choose_answer);
        // The panel's image path becomes an http url only once the upload has answered.
        App.waitUntil("uploaded url", () -> panel.getImagePath().startsWith("http"));
        App.type(answering, R.id.et_content, "见图");
        // Moving left saves question 3 with both its text and the uploaded url.
        App.click(answering, R.id.iv_answer_left);
        waitQuestion(answering, 2);

        Model.Answer saved = store.attempt("20230101", 12, false).answer(3);
        assertEquals("见图", saved.answer);
        assertEquals(store.uploads.get(0), saved.url);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), store.files.get(saved.url));
        // the next question starts without that photo
        tick(answering, 3);
        App.click(answering, R.id.iv_answer_right);
        waitQuestion(answering, 3);
        // Question 2 is saved with an empty url, so question 3's photo is not carried over.
        assertEquals("", store.attempt("20230101", 12, false).answer(2).url);
    }

    /** From the app's start: log in, Homework tab, tap the paper's pending row (a new one through the pre-answer screen). */
    private static Activity open(int list, String paper) {
        Activity next = App.paper(App.homework("20230101"), list, paper);
        // A paper that has not been started opens on a pre-answer screen, and its start button
        // leads on to the answering screen.
        if (next instanceof BeforeAnswerActivity) {
            App.click(next, R.id.iv_start_answer);
            next = App.next();
        }
        Activity answering = next;
        waitQuestion(answering, 1);
        return answering;
    }

    /** Also checks that the answer panel below the question is laid out tall enough to hold its buttons. */
    private static void waitQuestion(Activity answering, int n) {
        // Keeping the slash in "第 n/" stops question 1 from matching question 10 or later.
        App.waitUntil("question " + n, () -> App.text(answering, R.id.tv_number).startsWith("第 " + n + "/"));
        ViewGroup panel = answering.findViewById(R.id.view_choose_answer);
        Rect next = new Rect();
        // The right arrow's drawing rect is mapped into the panel's coordinates. It must have some
        // height and end within the panel's bottom edge.
        answering.findViewById(R.id.iv_answer_right).getDrawingRect(next);
        panel.offsetDescendantRectToMyCoords(answering.findViewById(R.id.iv_answer_right), next);
        assertTrue("answer panel squeezed out", next.height() > 0 && next.bottom <= panel.getHeight());
    }

    private static RecyclerView options(Activity answering) {
        return answering.findViewById(R.id.view_choose_answer).findViewById(R.id.rv_choose);
    }

    private static void tick(Activity answering, int option) {
        App.click(options(answering).findViewHolderForAdapterPosition(option).itemView);
    }

    private static boolean[] ticks(Activity answering) {
        RecyclerView options = options(answering);
        // Idles first so that earlier clicks are bound into the rows before their icons are read.
        App.idle();
        boolean[] out = new boolean[options.getAdapter().getItemCount()];
        for (int i = 0; i < out.length; i++) {
            // An option counts as ticked when its iv_choose icon is icon_answer_checked.
            out[i] = App.icon(options.findViewHolderForAdapterPosition(i).itemView, R.id.iv_choose) == R.drawable.icon_answer_checked;
        }
        return out;
    }
}
