/*
 * Builds a three-second WAV whose first second is white noise alone, with a 440 Hz tone mixed in
 * after that. It opens AudioRemoveNoise2Activity as the effect screen would, picks the last level
 * row, waits for it to take effect and exports. It then checks that AudioEffectActivity received a
 * file that is more than 6 dB quieter over the noise-only first second. The static run and
 * noiseLevel helpers are also used by the other remove-noise tests and the voice-message test.
 */
package com.torvozo.videovoicechanger.valsavia.ui.removenoise;

import android.content.Intent;
import android.view.ViewGroup;

import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Remove noise as the audio effect screen opens it: pick a level, export, the effect screen gets the cleaned file.
@RunWith(RobolectricTestRunner.class)
public class AudioRemoveNoise2ActivityTest {
    /**
     * Merges stderr into stdout, where ffmpeg writes its log, and reads line by line so every line
     * ends in a newline whatever the platform.
     */
    public static String run(String... args) throws Exception {
        Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) out.append(line).append('\n');
        }
        p.waitFor();
        return out.toString();
    }

    // RMS level (dB) of the first second, where the input is noise alone.
    public static double noiseLevel(String path) throws Exception {
        // astats prints its statistics to the log; "-f null -" decodes the first second and throws
        // the decoded audio away.
        String log = run("/usr/bin/ffmpeg", "-i", path, "-t", "1", "-af", "astats", "-f", "null", "-");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("RMS level dB: (-?[0-9.]+)").matcher(log);
        double last = 0;
        while (m.find()) last = Double.parseDouble(m.group(1));
        return last;
    }

    @Test
    public void exportedFileIsQuieterInTheNoiseOnlyStretch() throws Exception {
        File input = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.wav");
        // adelay=1000 pushes the tone back one second, apad lets it run on, and amix with
        // duration=first keeps the 3 s length of the noise input.
        run("/usr/bin/ffmpeg", "-y", "-f", "lavfi", "-i", "anoisesrc=color=white:amplitude=0.05:duration=3",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=2",
                "-filter_complex", "[1]adelay=1000,apad[v];[0][v]amix=inputs=2:duration=first", input.getPath());
        // Robolectric's MediaPlayer plays what it is told about: the input and each level's output.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioRemoveNoise2Activity.class)
                .putExtra("is_from_effect_screen", true).putExtra("audio_track", input.getPath());
        AudioRemoveNoise2Activity activity = Robolectric.buildActivity(AudioRemoveNoise2Activity.class, intent).setup().get();
        ViewGroup levels = activity.getBinding().layoutRemoveItem;
        levels.getChildAt(levels.getChildCount() - 1).performClick();
        // The level is processed by ffmpeg off the main thread; export once it is chosen.
        for (long end = System.currentTimeMillis() + 30000; activity.getViewModel().getNoiseState().getId() == 0
                && System.currentTimeMillis() < end; Thread.sleep(200)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        activity.getBinding().btnExport.performClick();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        String output = next.getStringExtra("extra_audio_path");
        assertTrue(next.getComponent().getClassName().equals(AudioEffectActivity.class.getName()));
        assertTrue(new File(output).length() > 0);
        // A drop of more than 6 dB roughly halves the RMS amplitude: an input at -30 dB needs an
        // output below -36 dB.
        assertTrue(noiseLevel(output) < noiseLevel(input.getPath()) - 6);
    }
}
