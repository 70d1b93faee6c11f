/*
 * Writes three seconds of low-amplitude white noise and passes its path to
 * AudioRemoveNoiseActivity through AppConstants before the activity is built. It taps the last
 * level row and waits until the view model's live path moves off the input to a processed file.
 * That file must measure more than 6 dB quieter, using the run and noiseLevel helpers from
 * AudioRemoveNoise2ActivityTest.
 */
package com.torvozo.videovoicechanger.valsavia.ui.removenoise;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import config.AppConstants;

import static android.os.Looper.getMainLooper;
import static com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2ActivityTest.noiseLevel;
import static com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2ActivityTest.run;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The first remove-noise screen reads the edited audio from AppConstants; a level plays its cleaned file.
@RunWith(RobolectricTestRunner.class)
public class AudioRemoveNoiseActivityTest {
    @Test
    public void aLevelGivesAQuieterFileToPlay() throws Exception {
        File input = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hiss.wav");
        run("/usr/bin/ffmpeg", "-y", "-f", "lavfi", "-i", "anoisesrc=color=white:amplitude=0.002:duration=3", input.getPath());
        // Stored before buildActivity, so the path is already in place when the screen reads it.
        AppConstants.INSTANCE.setEDITED_MEDIA_DATA_TEMP(input.getPath());
        AudioRemoveNoiseActivity activity = Robolectric.buildActivity(AudioRemoveNoiseActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ViewGroup levels = activity.getBinding().layoutControls;
        levels.getChildAt(levels.getChildCount() - 1).performClick();
        // While the live path still equals the input, no level output has arrived; the loop waits
        // up to 20 s.
        for (long end = System.currentTimeMillis() + 20000; input.getPath().equals(activity.getViewModel().getPathLive().getValue())
                && System.currentTimeMillis() < end; Thread.sleep(200)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        String output = activity.getViewModel().getPathLive().getValue();
        assertNotEquals(input.getPath(), output);
        // The whole clip is noise, so the one second that noiseLevel measures stands for the
        // entire file.
        assertTrue(noiseLevel(output) < noiseLevel(input.getPath()) - 6);
    }
}
