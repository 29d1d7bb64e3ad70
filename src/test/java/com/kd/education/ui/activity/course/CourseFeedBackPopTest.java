package com.kd.education.ui.activity.course;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.education.MainActivity;
import com.kd.education.R;
import com.kd.education.bean.course.CourseListData;
import com.kd.education.bean.course.CourseRoomListDetailData;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;
import com.kd.server.Model;
import com.kd.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

/** Job 10: a lesson's feedback with a picture (CourseFeedBackPop over the course detail screen). */
@RunWith(AppTestRunner.class)
public class CourseFeedBackPopTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void feedbackWithAPickedPictureIsStoredWithTheUploadedUrl() throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/feedback.png");
        picture.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY).path = picture.getPath();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        CourseDetailActivity detail = openCourse("20230101", 1);
        clickLesson(detail, 101, R.id.tv_course_back);
        View sheet = App.popup(detail);
        assertEquals("高一数学", ((TextView) sheet.findViewById(R.id.tv_course_pop_name)).getText().toString());
        App.click(sheet.findViewById(R.id.ll_add_img));
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // the gallery answers with a content: Uri of its row
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        App.waitUntil("upload reply", () -> App.popup(detail) == sheet);
        Store store = App.server();
        assertTrue(store.uploads.get(0).endsWith(".png"));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), store.files.get(store.uploads.get(0)));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.iv_feed_back).getVisibility());

        // picked again, as a file: Uri: the last upload is the one sent
        File second = new File(picture.getParentFile(), "second.jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", second);
        App.click(sheet.findViewById(R.id.ll_add_img));
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(second)));
        App.waitUntil("second upload reply", () -> App.popup(detail) == sheet);
        assertArrayEquals(Files.readAllBytes(second.toPath()), store.files.get(store.uploads.get(1)));

        ((TextView) sheet.findViewById(R.id.edt_course_pop_name)).setText("声音不清楚");
        ((TextView) sheet.findViewById(R.id.edt_course_pop_issues)).setText("后半节有杂音");
        App.click(sheet.findViewById(R.id.iv_submit));
        App.waitUntil("sheet closed", () -> sheet.getParent() == null);
        Model.Feedback f = store.feedback.get(0);
        assertEquals("20230101 101 1 声音不清楚 后半节有杂音",
                f.student + " " + f.roomId + " " + f.scheduleId + " " + f.name + " " + f.content);
        assertTrue(f.url, f.url.endsWith("/files/" + store.uploads.get(1)) && f.url.endsWith(".jpg"));
    }

    @Test
    public void feedbackWithoutAPictureIsSentWithAnEmptyUrl() {
        CourseDetailActivity detail = openCourse("20230101", 1);
        clickLesson(detail, 101, R.id.tv_course_back);
        View sheet = App.popup(detail);
        ((TextView) sheet.findViewById(R.id.edt_course_pop_issues)).setText("很好");
        App.click(sheet.findViewById(R.id.iv_submit));
        App.waitUntil("sheet closed", () -> sheet.getParent() == null);
        assertEquals("很好", App.server().feedback.get(0).content);
        assertEquals("", App.server().feedback.get(0).url);
    }

    /** From the app's start: log in, the Course tab, the course's tile: its detail screen. */
    static CourseDetailActivity openCourse(String account, int courseId) {
        MainActivity main = App.login(account);
        App.click(main, R.id.tv_tab_course);
        RecyclerView grid = main.findViewById(R.id.rec_course);
        App.waitUntil("courses", () -> !((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().isEmpty());
        List<?> courses = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        for (int i = 0; i < courses.size(); i++) {
            if (((CourseListData.DataDTO.ScheduleListDTO) courses.get(i)).getId() == courseId) {
                App.click(grid.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        return (CourseDetailActivity) App.next();
    }

    /** Taps a button (feedback or courseware) in the row of a lesson. */
    static void clickLesson(CourseDetailActivity detail, int lessonId, int button) {
        RecyclerView rows = detail.findViewById(R.id.rec_room_detail);
        App.waitUntil("lessons", () -> !((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
        List<?> lessons = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        for (int i = 0; i < lessons.size(); i++) {
            if (((CourseRoomListDetailData.DataDTO.ListDTO) lessons.get(i)).getId() == lessonId) {
                rows.scrollToPosition(i);
                App.idle();
                App.click(rows.findViewHolderForAdapterPosition(i).itemView.findViewById(button));
            }
        }
    }

    /** The gallery's MediaStore: every row is the picture at path. */
    public static class Gallery extends ContentProvider {
        String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
