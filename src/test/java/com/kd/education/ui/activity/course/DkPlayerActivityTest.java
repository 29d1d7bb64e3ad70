/*
 * Opens a recorded lesson from the course screen and checks the player's labels, its playback
 * state, the controls a tap shows and the volume drag gesture. The join intent is read before the
 * player opens, so the lesson's url can be given to the shadowed media player in time. Touches go
 * through the local touch helper, which sends one event to the video view and then idles.
 */
package com.kd.education.ui.activity.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.kd.education.R;
import com.kd.education.bean.home.JoinRoomData;
import com.kd.education.testing.App;
import com.kd.education.testing.AppRule;
import com.kd.education.testing.AppTestRunner;
import com.kd.education.ui.view.player.VodControlView;
import com.kd.education.ui.view.player.VolumeView;
import com.kd.server.Model;
import com.kd.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import xyz.doikki.videoplayer.player.VideoView;

/** Job 13: the player of a recorded lesson, its controls and its volume gesture. */
@RunWith(AppTestRunner.class)
public class DkPlayerActivityTest {
    @Rule
    public final AppRule appRule = new AppRule();

    @Test
    public void playerShowsTheLessonPlaysItsVideoAndTakesTheVolumeGesture() {
        // 集合的概念, the first lesson of 高一数学, is a type-4 replay video
        RecyclerView lessons = App.course("20230101", 1).findViewById(R.id.rec_room_detail);
        App.click(lessons.findViewHolderForAdapterPosition(0).itemView);
        // peekNextStartedActivity leaves the intent queued, so the same start is still there for
        // App.next() further down.
        App.waitUntil("join", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        String url = ((JoinRoomData) intent.getSerializableExtra("data")).getData().getUrl();
        Model.Lesson lesson = App.server().lesson(101);
        // The room's url is the fake server's file path for lesson 101's video on App.PORT, the
        // exact string registered with the media player below.
        assertEquals("http://localhost:" + App.PORT + "/files/" + lesson.video, url);
        // the shadowed MediaPlayer can play only the room's url: a 90 s video
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(90_000, 0));

        // The media info must be registered before this point, because the player is already
        // checked as playing straight after it opens; its 90_000 ms length is what shows as
        // "01:30" in the controls.
        DkPlayerActivity player = (DkPlayerActivity) App.next();
        assertEquals("集合的概念", App.text(player, R.id.tv_course_name));
        assertEquals("陈老师", App.text(player, R.id.tv_name));
        assertEquals("回看", App.text(player, R.id.tv_type));
        // The label prefixes carry runs of spaces of different lengths, so the expected text must
        // keep them exactly.
        assertEquals("开始时间      " + lesson.start.format(Store.TIME), App.text(player, R.id.tv_start_time));
        assertEquals("结束时间     " + lesson.end.format(Store.TIME), App.text(player, R.id.tv_end_time));
        assertEquals("   集合与元素", App.text(player, R.id.tv_dec));
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals(VideoView.STATE_PLAYING, video.getCurrentPlayState());

        // a tap shows the controls: the bottom bar with the video's length, play/pause
        touch(video, MotionEvent.ACTION_DOWN, 100, 110);
        touch(video, MotionEvent.ACTION_UP, 100, 110);
        // The main looper is advanced 400 ms after the tap so that any work the tap posts with a
        // delay has run before the bottom bar is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        VodControlView vod = App.find(video, VodControlView.class);
        assertEquals(View.VISIBLE, vod.findViewById(xyz.doikki.videocontroller.R.id.bottom_container).getVisibility());
        assertEquals("01:30", App.text(vod, xyz.doikki.videocontroller.R.id.total_time));
        App.click(vod.findViewById(xyz.doikki.videocontroller.R.id.iv_play));
        assertEquals(VideoView.STATE_PAUSED, video.getCurrentPlayState());
        App.click(vod.findViewById(xyz.doikki.videocontroller.R.id.iv_play));
        assertEquals(VideoView.STATE_PLAYING, video.getCurrentPlayState());

        // and the volume strip: dragging up a quarter of its height adds half the music volume
        VolumeView volume = App.find(video, VolumeView.class);
        assertEquals(View.VISIBLE, volume.getVisibility());
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The drag starts at the strip's horizontal centre, three quarters of the way down.
        float x = volume.getLeft() + volume.getWidth() / 2f, y = volume.getTop() + volume.getHeight() * 3 / 4f;
        touch(video, MotionEvent.ACTION_DOWN, x, y);
        // Four moves of a sixteenth of the strip's height each add up to a quarter height, the
        // point where the UP is sent.
        for (int i = 1; i <= 4; i++) {
            touch(video, MotionEvent.ACTION_MOVE, x, y - volume.getHeight() / 16f * i);
        }
        touch(video, MotionEvent.ACTION_UP, x, y - volume.getHeight() / 4f);
        // The expected level is 3 plus half of max, kept as a float. With a max of 15 it is 10.5,
        // so the stream volume is checked as 10 and the percent as (int)(10.5 / 15 * 100) = 70,
        // both in the label and in the progress bar.
        float level = 3 + max / 2f;
        assertEquals((int) level, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        int percent = (int) (level / max * 100);
        assertEquals(percent + "%", App.text(volume, R.id.tv_percent));
        assertEquals(percent, ((ProgressBar) volume.findViewById(R.id.pro_percent)).getProgress());
    }

    /**
     * Builds a single-pointer event stamped with the current uptime, sends it straight to the
     * view, then idles so the next assertion sees its effects.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        App.idle();
    }
}
