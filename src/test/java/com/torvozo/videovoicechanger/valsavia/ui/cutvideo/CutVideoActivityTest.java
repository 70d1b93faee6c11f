/*
 * Makes a five-second test clip with ffmpeg and starts the cut screen on it through the arg_video
 * extra. The test sets a 1000 to 4000 ms range on the screen's view model and presses next. It
 * then pumps the main looper until the screen starts its next activity. Finally it checks that
 * this activity is the video effect screen and measures the handed-over file with ffprobe.
 */
package com.torvozo.videovoicechanger.valsavia.ui.cutvideo;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2ActivityTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// Cut video started with arg_video: seconds 1-4 of a 5 s clip are cut, then the video effect screen opens on the cut.
@RunWith(RobolectricTestRunner.class)
public class CutVideoActivityTest {
    @Test
    public void cutsTheChosenRangeAndOpensTheVideoEffectScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        File input = new File(app.getCacheDir(), "five.mp4");
        // The clip has both a picture and a sine sound track, and -shortest ends the file where
        // the shorter input ends, which here is five seconds.
        run("/usr/bin/ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=5:size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=5", "-shortest", input.getPath());
        Intent intent = new Intent(app, CutVideoActivity.class).putExtra("arg_video", input.getPath());
        CutVideoActivity activity = Robolectric.buildActivity(CutVideoActivity.class, intent).setup().get();
        // Times are milliseconds as floats, so 1000 to 4000 keeps 3000 ms, the three seconds
        // asserted at the end.
        activity.getViewModel().getStartTime().setValue(1000f);
        activity.getViewModel().getEndTime().setValue(4000f);
        activity.getBinding().btnNext.performClick();
        Intent next = null;
        // Polls for up to 20 s of wall time and idles the looper 100 ms on each pass, because the
        // cut does not finish within a single idle.
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(VideoEffectActivity2.class.getName(), next.getComponent().getClassName());
        String output = next.getStringExtra("extra_video_path");
        String seconds = run("/usr/bin/ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", output);
        // ffprobe prints the container duration as a bare number, and the 0.2 s tolerance allows
        // for rounding at the cut points.
        assertEquals(3.0, Double.parseDouble(seconds.trim()), 0.2);
    }
}
