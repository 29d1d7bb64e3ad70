/*
 * Launches the app as a device would and checks that the first screen is the school chooser. The
 * test waits for the loading popup to close, renders the decor view into a 360x640 bitmap and
 * saves it as a PNG. It then fails if the sampled pixels show 10 colours or fewer, which would
 * mean a blank screen.
 */
package com.kd.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kd.education.testing.App;
import com.kd.education.testing.AppTestRunner;
import com.kd.education.testing.AppRule;
import com.kd.education.ui.activity.school.ChooseSchoolActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * The start of the app (README): the launcher of the manifest under Robolectric, against the
 * replacement server; its first screen is saved as a PNG (system property "shot", default
 * target/start.png).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void launcherShowsTheChooseSchoolScreen() throws Exception {
        Activity activity = App.launch();
        assertEquals(ChooseSchoolActivity.class, activity.getClass());
        // the loading popup over the screen closes 1.2 s after the school list arrived
        ViewGroup content = activity.findViewById(android.R.id.content);
        App.waitUntil("school list", () -> {
            // Moves the looper clock on by 100 ms on each round, which lets the delayed close run
            // after about 12 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // App.popup treats the last child of content as the popup, so a single child means the
            // popup is gone.
            return content.getChildCount() == 1;
        });

        View root = activity.getWindow().getDecorView();
        int w = 360, h = 640;
        // Measured with exact specs, since no real window gives the view a size here.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        Set<Integer> colours = new HashSet<>();
        // Samples every 4th pixel in both directions, which is 90 by 160, or 14400 points.
        for (int y = 0; y < h; y += 4) {
            for (int x = 0; x < w; x += 4) {
                colours.add(bmp.getPixel(x, y));
            }
        }
        File out = new File(System.getProperty("shot", "target/start.png"));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // compress returns false when it cannot write the PNG.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("screenshot of the first screen: " + out.getAbsolutePath());
        assertTrue("blank screen", colours.size() > 10);
    }
}
