/*
 * Muxes a three-second test pattern with low-amplitude white noise into an MP4 and opens
 * VideoRemoveNoiseActivity with its path in audio_track. It taps the last level, exports, and
 * waits for the activity to finish. The test then reads the result intent, checks that the output
 * still has a video stream, and checks that its audio measures more than 6 dB quieter than the
 * input. The run and noiseLevel helpers come from AudioRemoveNoise2ActivityTest.
 */
package com.torvozo.videovoicechanger.valsavia.ui.removenoise;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2ActivityTest.noiseLevel;
import static com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2ActivityTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Remove noise from a video's sound (extra audio_track): pick a level, export, the cleaned video comes back as the result.
@RunWith(RobolectricTestRunner.class)
public class VideoRemoveNoiseActivityTest {
    @Test
    public void exportsTheVideoWithQuieterNoise() throws Exception {
        File input = new File(RuntimeEnvironment.getApplication().getCacheDir(), "noisy.mp4");
        // Both sources last 3 s; -shortest ends the file with whichever stream stops first.
        run("/usr/bin/ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=10",
                "-f", "lavfi", "-i", "anoisesrc=color=white:amplitude=0.002:duration=3", "-shortest", input.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRemoveNoiseActivity.class)
                .putExtra("audio_track", input.getPath());
        VideoRemoveNoiseActivity activity = Robolectric.buildActivity(VideoRemoveNoiseActivity.class, intent).setup().get();
        ViewGroup levels = activity.getBinding().layoutRemoveItem;
        levels.getChildAt(levels.getChildCount() - 1).performClick();
        // Export is clicked straight after the level tap, with no wait for processing, so the loop
        // below must cover both the level and the export.
        activity.getBinding().btnExport.performClick();
        // isFinishing turning true means the activity has called finish; the loop gives it up to
        // 30 s.
        for (long end = System.currentTimeMillis() + 30000; !activity.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(200)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // A result code of RESULT_OK, together with a path under remove_noise_result_key, is what
        // the caller receives.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String output = shadowOf(activity).getResultIntent().getStringExtra("remove_noise_result_key");
        assertNotNull(output);
        // The video track must survive the export, not just the cleaned audio.
        assertTrue(run("/usr/bin/ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", output).contains("video"));
        // noiseLevel works on the MP4's audio stream just as it does on a WAV.
        assertTrue(noiseLevel(output) < noiseLevel(input.getPath()) - 6);
    }
}
