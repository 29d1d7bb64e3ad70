/*
 * Answers papers on a sheet that shows several questions per page. Each page turn saves that
 * page's choices to the fake store, a reloaded page shows them ticked, the last page hands in, and
 * a written answer's photo is uploaded and kept. choose and checked address a question by its
 * zero-based row on the current page and an option by its zero-based position inside that row.
 * Pages are told apart by the count label, or by the written-answer block and its question number.
 */
package com.kd.education.ui.activity.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kd.education.R;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;
import com.kd.server.Model;
import com.kd.server.Store;
import com.lxj.xpopup.impl.LoadingPopupView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Job 18: answer page by page on an answer sheet. */
@RunWith(AppTestRunner.class)
public class AnsweringStatus2ActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    /** From the Homework tab through the pre-answer screen; true/false comes back from "0"/"1". */
    @Test
    public void pagesAreSavedAndReloadedAndTheLastOneHandsIn() {
        Store store = App.server();
        Activity before = App.paper(App.homework("20230101"), R.id.home_work_list, "函数练习（二）");
        App.click(before, R.id.iv_start_answer);
        AnsweringStatus2Activity sheet = (AnsweringStatus2Activity) App.next();
        // The paper's seven questions are split into five on page 1, one on page 2 and the written
        // one on page 3.
        App.waitUntil("page 1", () -> "本页共5题".equals(App.text(sheet, R.id.tv_answer_number)));
        assertEquals("函数练习（二）", App.text(sheet, R.id.tv_name));
        assertEquals("共7题", App.text(sheet, R.id.tv_number));
        // Page 1 gets A for question 1, B and C for question 3, 对 for question 4 and 错 for
        // question 5; question 2 is left out.
        choose(sheet, 0, 0);
        choose(sheet, 2, 1);
        choose(sheet, 2, 2);
        choose(sheet, 3, 0);
        choose(sheet, 4, 1);
        assertEquals("B,C", checked(sheet, 2));

        App.click(sheet, R.id.iv_answer_right);
        App.waitUntil("page 2", () -> "本页共1题".equals(App.text(sheet, R.id.tv_answer_number)));
        // The page turn saved all five questions: the untouched question 2 as an empty string, and
        // the true/false choices as the indexes "0" and "1".
        assertEquals("{1=A, 2=, 3=B,C, 4=0, 5=1}", store.answersOf("20230101", 13).toString());
        choose(sheet, 0, 2);
        // Turning back also saves, so question 6's C is stored before page 1 reloads.
        App.click(sheet, R.id.iv_answer_left);
        App.waitUntil("page 1 again", () -> "本页共5题".equals(App.text(sheet, R.id.tv_answer_number)));
        assertEquals("C", store.answersOf("20230101", 13).get(6));
        assertEquals("A", checked(sheet, 0));
        assertEquals("B,C", checked(sheet, 2));
        // The stored "0" and "1" are shown again as 对 and 错.
        assertEquals("对", checked(sheet, 3));
        assertEquals("错", checked(sheet, 4));

        App.click(sheet, R.id.iv_answer_right);
        App.waitUntil("page 2 again", () -> "本页共1题".equals(App.text(sheet, R.id.tv_answer_number)));
        App.click(sheet, R.id.iv_answer_right);
        // The third page is the written one; ll_write shows and its number label reads 7.
        App.waitUntil("page 3", () -> sheet.findViewById(R.id.ll_write).getVisibility() == View.VISIBLE);
        assertEquals("7", App.text(sheet, R.id.tv_zhu_number));
        App.type(sheet, R.id.et_content, "y=x 在 R 上单调递增");
        // On the last page the right arrow asks to hand in instead of turning.
        App.click(sheet, R.id.iv_answer_right);
        Dialog end = ShadowDialog.getLatestDialog();
        assertEquals("您已完成所有题目，是否提交？", ((TextView) end.findViewById(R.id.tv_content)).getText().toString());
        App.click(end.findViewById(R.id.tv_submit));
        App.waitUntil("handed in", sheet::isFinishing);
        // handed in and graded: right 3 points, unanswered 0

        Model.Attempt attempt = store.attempt("20230101", 13, false);
        assertTrue(attempt.submitted);
        assertEquals("y=x 在 R 上单调递增", attempt.answer(7).answer);
        // Question 1's A earns 3 points, and question 2, left empty, earns 0.
        assertEquals(Integer.valueOf(3), attempt.answer(1).myscore);
        assertEquals(Integer.valueOf(0), attempt.answer(2).myscore);
    }

    /** The seeded 错 ("1") of an exam in progress is ticked; the back key keeps the screen behind its dialog. */
    @Test
    public void aStartedExamShowsItsSavedTickAndTheBackKeyAsksBeforeLeaving() {
        // This exam is already started, so the Homework tab opens the sheet directly, without the
        // pre-answer screen.
        AnsweringStatus2Activity sheet = (AnsweringStatus2Activity) App.paper(App.homework("20230101"), R.id.exam_list, "英语期中考试");
        App.waitUntil("page 1", () -> "本页共4题".equals(App.text(sheet, R.id.tv_answer_number)));
        // These are the saved answers of the started exam: B, A and B, and 错 for question 3.
        assertEquals("B", checked(sheet, 0));
        assertEquals("A,B", checked(sheet, 1));
        assertEquals("错", checked(sheet, 2));

        App.back(sheet);
        assertFalse(sheet.isFinishing());
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        assertEquals("您还未提交答案，确定离开吗？", ((TextView) leave.findViewById(R.id.tv_content)).getText().toString());
        // tv_submit closes the dialog and leaves the sheet open.
        App.click(leave.findViewById(R.id.tv_submit));
        assertFalse(leave.isShowing());
        assertFalse(sheet.isFinishing());
        // 保存并离开 saves the page before the screen closes
        choose(sheet, 0, 2);
        App.back(sheet);
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        // Waiting for the screen to finish lets the save complete before the store is read.
        App.waitUntil("saved and left", sheet::isFinishing);
        assertEquals("C", App.server().answersOf("20230101", 2).get(1));
    }

    @Test
    public void aWrittenAnswersPhotoIsUploadedAndItsUrlStored() throws Exception {
        Store store = App.server();
        AnsweringStatus2Activity sheet = (AnsweringStatus2Activity) App.paper(App.homework("20230101"), R.id.exam_list, "英语期中考试");
        App.waitUntil("page 1", () -> "本页共4题".equals(App.text(sheet, R.id.tv_answer_number)));
        App.click(sheet, R.id.iv_answer_right);
        App.waitUntil("page 2", () -> sheet.findViewById(R.id.ll_write).getVisibility() == View.VISIBLE);

        // The permission is granted so that each upload click starts the picker directly.
        shadowOf(sheet.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a picked item that no provider answers for gives no path: nothing is shown or uploaded
        App.click(sheet, R.id.tv_upload_photo);
        shadowOf(sheet).receiveResult(shadowOf(sheet).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.example.photos/item/1")));
        App.idle();
        assertEquals(View.GONE, sheet.findViewById(R.id.iv_answer).getVisibility());
        assertEquals(0, store.uploads.size());
        // a picture file that cannot be read: the upload fails and nothing is stored
        App.click(sheet, R.id.tv_upload_photo);
        // gone.png is not written in this test.
        shadowOf(sheet).receiveResult(shadowOf(sheet).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(sheet.getCacheDir(), "gone.png"))));
        // Waits until the loading popup is no longer the current popup, which means the failed
        // upload has ended.
        App.waitUntil("failed upload", () -> !(App.popup(sheet) instanceof LoadingPopupView));
        assertEquals(0, store.uploads.size());

        // picked again from the picture slot it left
        App.click(sheet, R.id.iv_answer);
        Intent pick = shadowOf(sheet).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(sheet.getCacheDir(), "my_answer.png");
        // The photo is copied from the server's bundled answer_sample.png resource, replacing any
        // earlier file of that name.
        try (InputStream in = Store.class.getResourceAsStream("/files/answer_sample.png")) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(sheet).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        App.waitUntil("upload", () -> !(App.popup(sheet) instanceof LoadingPopupView));
        // Exactly one upload reached the store, and the picture slot now shows it.
        assertEquals(1, store.uploads.size());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.iv_answer).getVisibility());
        App.type(sheet, R.id.et_content, "My plan for the holiday.");
        App.click(sheet, R.id.iv_answer_right);
        // Page 3 holds question 6; reaching it saved question 5.
        App.waitUntil("page 3", () -> "6".equals(App.text(sheet, R.id.tv_zhu_number)));

        Model.Answer saved = store.attempt("20230101", 2, false).answer(5);
        assertEquals("My plan for the holiday.", saved.answer);
        assertEquals(store.uploads.get(0), saved.url);
        App.click(sheet, R.id.iv_answer_left);
        // Turning back reloads question 5 with both its text and its picture.
        App.waitUntil("page 2 again", () -> "5".equals(App.text(sheet, R.id.tv_zhu_number)));
        assertEquals("My plan for the holiday.", App.text(sheet, R.id.et_content));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.iv_answer).getVisibility());
    }

    private static RecyclerView options(Activity sheet, int question) {
        RecyclerView list = sheet.findViewById(R.id.rv_answering_status2);
        // A question's options sit in a nested hrv_answer list inside that question's row of
        // rv_answering_status2.
        return list.findViewHolderForAdapterPosition(question).itemView.findViewById(R.id.hrv_answer);
    }

    private static void choose(Activity sheet, int question, int option) {
        App.click(options(sheet, question).findViewHolderForAdapterPosition(option).itemView);
    }

    /** The labels of the ticked options of a question on the page (ticked ones are white). */
    private static String checked(Activity sheet, int question) {
        RecyclerView options = options(sheet, question);
        StringBuilder ticked = new StringBuilder();
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            TextView label = options.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_answer_content);
            // Each label's colour is compared with white read from the sheet's resources. Matches
            // are joined with commas in option order, so ticks on B and C give "B,C".
            if (label.getCurrentTextColor() == ContextCompat.getColor(sheet, R.color.white)) {
                ticked.append(ticked.length() == 0 ? "" : ",").append(label.getText());
            }
        }
        return ticked.toString();
    }
}
