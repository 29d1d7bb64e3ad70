/*
 * Tests the feedback sheet that opens over course 1's detail screen. Gallery, registered under the
 * MediaStore authority, answers picture picks with a file path. The first test checks that an
 * unreadable pick uploads nothing and that a gallery pick uploads the picture's bytes. It then
 * checks that a second pick as a file: Uri is the URL sent with the feedback, and that the next
 * lesson's sheet sends no picture. The second test checks that feedback without a picture stores
 * an empty URL. clickLesson is shared with CourseDownloadPopTest.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.education.R;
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
        // An 8×8 PNG is written into external storage for the gallery row to point at.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Gallery's path is set right after registration, so a content: Uri under MediaStore
        // resolves to this file.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY).path = picture.getPath();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        CourseDetailActivity detail = App.course("20230101", 1);
        clickLesson(detail, 101, R.id.tv_course_back);
        View sheet = App.popup(detail);
        assertEquals("高一数学", App.text(sheet, R.id.tv_course_pop_name));
        // a picture file that cannot be read: the upload fails and nothing is stored
        App.click(sheet.findViewById(R.id.ll_add_img));
        // The pick is answered with a file: Uri of gone.png, which was never written, so the
        // picture cannot be read.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(picture.getParentFile(), "gone.png"))));
        App.waitUntil("failed upload", () -> App.popup(detail) == sheet);
        // Nothing reached the server.
        assertTrue(App.server().uploads.isEmpty());

        App.click(sheet.findViewById(R.id.ll_add_img));
        // The pick intent is kept so the result can be delivered against that same request.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // the gallery answers with a content: Uri of its row
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        App.waitUntil("upload reply", () -> App.popup(detail) == sheet);
        Store store = App.server();
        assertTrue(store.uploads.get(0).endsWith(".png"));
        // The server holds the picture's bytes under the name it recorded, a name ending in .png.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), store.files.get(store.uploads.get(0)));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.iv_feed_back).getVisibility());

        // picked again, as a file: Uri: the last upload is the one sent
        File second = new File(picture.getParentFile(), "second.jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", second);
        App.click(sheet.findViewById(R.id.ll_add_img));
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(second)));
        App.waitUntil("second upload reply", () -> App.popup(detail) == sheet);
        // The second upload, at index 1, holds the JPEG's bytes.
        assertArrayEquals(Files.readAllBytes(second.toPath()), store.files.get(store.uploads.get(1)));

        App.type(sheet, R.id.edt_course_pop_name, "声音不清楚");
        App.type(sheet, R.id.edt_course_pop_issues, "后半节有杂音");
        App.click(sheet.findViewById(R.id.iv_submit));
        App.waitUntil("sheet closed", () -> sheet.getParent() == null);
        Model.Feedback f = store.feedback.get(0);
        // 101 is the lesson tapped, 1 the course opened, and the two texts are joined by spaces.
        assertEquals("20230101 101 1 声音不清楚 后半节有杂音",
                f.student + " " + f.roomId + " " + f.scheduleId + " " + f.name + " " + f.content);
        // The URL names the second upload, so the later pick replaced the first.
        assertTrue(f.url, f.url.endsWith("/files/" + store.uploads.get(1)) && f.url.endsWith(".jpg"));

        // the next lesson's sheet starts without that picture
        clickLesson(detail, 102, R.id.tv_course_back);
        View next = App.popup(detail);
        App.type(next, R.id.edt_course_pop_issues, "很好");
        App.click(next.findViewById(R.id.iv_submit));
        App.waitUntil("second sheet closed", () -> next.getParent() == null);
        // The URL is empty for lesson 102, so the joined string ends with the separating space.
        assertEquals("102 ", store.feedback.get(1).roomId + " " + store.feedback.get(1).url);
    }

    @Test
    public void feedbackWithoutAPictureIsSentWithAnEmptyUrl() {
        CourseDetailActivity detail = App.course("20230101", 1);
        clickLesson(detail, 101, R.id.tv_course_back);
        View sheet = App.popup(detail);
        App.type(sheet, R.id.edt_course_pop_issues, "很好");
        App.click(sheet.findViewById(R.id.iv_submit));
        App.waitUntil("sheet closed", () -> sheet.getParent() == null);
        assertEquals("很好", App.server().feedback.get(0).content);
        // Without a picture the URL is stored as an empty string, not null.
        assertEquals("", App.server().feedback.get(0).url);
    }

    /** Taps a button (feedback or courseware) in the row of a lesson. */
    static void clickLesson(CourseDetailActivity detail, int lessonId, int button) {
        RecyclerView rows = detail.findViewById(R.id.rec_room_detail);
        // The rows come from the server, so the lookup waits until the adapter has data.
        App.waitUntil("lessons", () -> !((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
        int i = App.position(rows, (CourseRoomListDetailData.DataDTO.ListDTO l) -> l.getId() == lessonId);
        // Scrolling and idling lay the row out, so its view holder exists for the tap.
        rows.scrollToPosition(i);
        App.idle();
        App.click(rows.findViewHolderForAdapterPosition(i).itemView.findViewById(button));
    }

    /** The gallery's MediaStore: every row is the picture at path, in column (the file path's unless set). */
    public static class Gallery extends ContentProvider {
        public String path;
        /**
         * The column defaults to the image DATA column, the file path, and can be reassigned.
         */
        public String column = MediaStore.Images.Media.DATA;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {column});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri reports image/png.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only: insert, delete and update change nothing.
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
