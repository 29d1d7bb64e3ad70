/*
 * Tests the courseware popup of course 2 through CourseFeedBackPopTest.clickLesson. For lesson
 * 203, a download that cannot create its folder fails and keeps the popup open. A later download
 * stores the server's exact bytes, and a third tap opens the file through a content: Uri. A
 * download the server cannot serve leaves no file behind, so the next tap downloads again instead
 * of opening. Lesson 201 has no courseware and gets only a toast.
 */
package com.kd.education.ui.activity.course;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kd.education.R;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Job 11: a lesson's courseware, downloaded and then opened (CourseDownloadPop, OpenFileUtils). */
@RunWith(AppTestRunner.class)
public class CourseDownloadPopTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void coursewareIsDownloadedThenOpened() throws Exception {
        // Write access to external storage is granted before the screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CourseDetailActivity detail = App.course("20230101", 2);
        CourseFeedBackPopTest.clickLesson(detail, 203, R.id.tv_course_down);
        App.waitUntil("courseware list", () -> App.popup(detail) instanceof CourseDownloadPop);
        RecyclerView files = App.popup(detail).findViewById(R.id.rec_course_down);
        assertEquals("Unit 2 词汇练习.docx", App.text(files, 0, R.id.tv_course_name));

        // no download folder can be made (a file stands where it goes): the download fails at once
        File folder = new File(Environment.getExternalStorageDirectory(), "download");
        // With an empty file at the folder's path, mkdirs on it cannot succeed.
        Files.write(folder.toPath(), new byte[0]);
        App.click(files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_course_download));
        App.waitToast("下载失败");
        assertTrue(App.popup(detail) instanceof CourseDownloadPop);
        // Removing that file lets the next tap create the folder.
        Files.delete(folder.toPath());

        App.click(files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_course_download));
        App.waitToast("下载成功");
        File file = new File(Environment.getExternalStorageDirectory(), "download/kdwx/english_exercises.docx");
        byte[] served = App.server().files.get("english_exercises.docx");
        // The saved file must equal the bytes the server holds under that name.
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));

        // tapped again: the file is there, so it is opened
        App.click(files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_course_download));
        // No wait is needed: the tap starts the viewer at once because the file already exists.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", view.getType());
        // The read-grant flag lets the viewing app open the content: Uri.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("content://com.kd.education.fileprovider/kdwx/english_exercises.docx", view.getData().toString());
    }

    @Test
    public void aFailedDownloadLeavesNoFileSoTheNextTapDownloadsAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CourseDetailActivity detail = App.course("20230101", 2);
        CourseFeedBackPopTest.clickLesson(detail, 203, R.id.tv_course_down);
        App.waitUntil("courseware list", () -> App.popup(detail) instanceof CourseDownloadPop);
        View download = ((RecyclerView) App.popup(detail).findViewById(R.id.rec_course_down))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_course_download);
        // Taking the file out of the server's map makes the download fail. Its bytes are kept so
        // they can be put back.
        byte[] served = App.server().files.remove("english_exercises.docx");
        App.click(download);
        App.waitToast("下载失败");
        // No partial file is left, which is why the next tap downloads again instead of opening.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "download/kdwx/english_exercises.docx").exists());

        App.server().files.put("english_exercises.docx", served);
        App.click(download);
        App.waitToast("下载成功");
        // The successful download opens nothing; opening takes a further tap.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aLessonWithoutCoursewareShowsAToast() {
        CourseDetailActivity detail = App.course("20230101", 2);
        CourseFeedBackPopTest.clickLesson(detail, 201, R.id.tv_course_down);
        App.waitToast("没有课件");
        // No courseware popup is shown.
        assertFalse(App.popup(detail) instanceof CourseDownloadPop);
    }
}
