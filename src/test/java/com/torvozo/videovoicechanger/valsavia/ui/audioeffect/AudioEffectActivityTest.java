/*
 * Runs the audio effect screen end to end on real files made and measured with the system's ffmpeg
 * and ffprobe. Inputs are pure tones written to the app's cache directory. Each test opens the
 * effect screen on one through AudioEffectNavigator, presses export and the quality dialog's next
 * button, and follows the started intents with nextStarted into the export screen. It then
 * measures the result by duration, zero-crossing pitch or Goertzel power. Process-wide state the
 * screens change, such as the selected effect in AppConstants, is reset in finally blocks so later
 * tests start from the default.
 */
package com.torvozo.videovoicechanger.valsavia.ui.audioeffect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.videovoicechanger.valsavia.ui.export.ExportAudioActivity;
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2Activity;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import app.voice.Effects;
import config.AppConstants;
import evnorio.AmbientSoundFragment;

import device.MediaStoreProvider;
import navigation.AudioEffectNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Audio effect job: a 3 s 440 Hz tone, the girl preset (+5 semitones), export, the saved file;
// with an ambient sound picked in its tab, the saved file holds the mix; remove noise opens on the audio.
@RunWith(RobolectricTestRunner.class)
public class AudioEffectActivityTest {
    /**
     * Prepends -y so an existing output is overwritten and -loglevel error so only failures print,
     * while inheritIO sends that output to the test log. The call blocks until ffmpeg exits and
     * fails the test on any nonzero exit code.
     */
    public static void ffmpeg(String... args) throws Exception {
        String[] cmd = new String[args.length + 4];
        cmd[0] = "/usr/bin/ffmpeg"; cmd[1] = "-y"; cmd[2] = "-loglevel"; cmd[3] = "error";
        System.arraycopy(args, 0, cmd, 4, args.length);
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    // (Shared with VideoEffectActivity2Test.) Runs the main looper (real ffmpeg threads run beside it) until the activity starts the next screen.
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // The 30 s real-time limit leaves room for encoding on background threads. Each pass
        // advances the looper 300 ms so that callbacks those threads post are delivered. A timeout
        // fails on assertNotNull instead of returning null.
        Intent next = null;
        for (long end = System.currentTimeMillis() + 30000; next == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    // Dominant frequency from zero crossings of the decoded mono 8 kHz samples.
    public static double frequency(String path) throws Exception {
        // ffmpeg downmixes to one channel and resamples to 8000 Hz, writing raw signed 16-bit
        // little-endian samples to standard output; the output is drained fully before counting
        // begins.
        Process p = new ProcessBuilder("/usr/bin/ffmpeg", "-loglevel", "error", "-i", path, "-ac", "1", "-ar", "8000",
                "-f", "s16le", "-").start();
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        p.getInputStream().transferTo(pcm);
        byte[] b = pcm.toByteArray();
        int crossings = 0;
        short last = 0;
        for (int i = 0; i + 1 < b.length; i += 2) {
            // The samples are little-endian: the low byte is masked to stay unsigned, while the
            // high byte keeps its sign through the shift, which gives a signed sample.
            short s = (short) ((b[i] & 0xff) | (b[i + 1] << 8));
            // A crossing is any change of sign between neighbouring samples. Because last starts
            // at 0, a signal that opens negative counts one extra crossing, which is small against
            // thousands.
            if ((last < 0) != (s < 0)) crossings++;
            last = s;
        }
        // A sine crosses zero twice per cycle, and the file lasts samples/8000 seconds. For
        // example, 3 s at 587 Hz gives 24000 samples and about 3522 crossings, so 3522 / 2 / 3 ≈
        // 587.
        return crossings / 2.0 / (b.length / 2 / 8000.0);
    }

    // Goertzel power at hz over the decoded mono 8 kHz samples from fromSec on.
    static double power(String path, double hz, double fromSec) throws Exception {
        Process p = new ProcessBuilder("/usr/bin/ffmpeg", "-loglevel", "error", "-i", path, "-ac", "1", "-ar", "8000",
                "-f", "s16le", "-").start();
        byte[] b = p.getInputStream().readAllBytes();
        // k is the Goertzel coefficient 2·cos(2π·hz/8000), and s1 and s2 hold the last two filter
        // outputs.
        double k = 2 * Math.cos(2 * Math.PI * hz / 8000), s1 = 0, s2 = 0;
        // The start index counts bytes, two per sample: fromSec 2 begins at sample 16000, which is
        // byte 32000.
        for (int i = (int) (fromSec * 8000) * 2; i + 1 < b.length; i += 2) {
            double s0 = (short) ((b[i] & 0xff) | (b[i + 1] << 8)) + k * s1 - s2;
            s2 = s1;
            s1 = s0;
        }
        // Gives the squared magnitude at hz without normalising, so it grows with length and
        // loudness. The tests therefore only compare it with another frequency in the same file
        // and window.
        return s1 * s1 + s2 * s2 - k * s1 * s2;
    }

    public static double duration(String path) throws Exception {
        // csv=p=0 prints only the duration in seconds, which is trimmed of its newline before
        // parsing.
        Process p = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", path).start();
        return Double.parseDouble(new String(p.getInputStream().readAllBytes()).trim());
    }

    @Test
    public void girlPresetExportRaisesThePitch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File input = new File(context.getCacheDir(), "voice.wav");
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=3", input.getAbsolutePath());

        org.robolectric.android.controller.ActivityController<AudioEffectActivity> screen = Robolectric.buildActivity(
                AudioEffectActivity.class, AudioEffectNavigator.newIntent(context, input.getAbsolutePath())).setup();
        AudioEffectActivity activity = screen.get();
        // One second of looper time lets the screen finish loading before an effect is chosen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The girl preset comes from the screen's own effects provider, so the test selects the
        // same object the screen lists.
        activity.selectEffect(activity.getViewModel().getVoiceEffectRepository().getEffectsProvider().getGirl());
        activity.findViewById(R.id.btnExport).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment quality = activity.getSupportFragmentManager()
                .findFragmentByTag("ExportQualityDialog");
        // Pressing next in the export quality dialog keeps its preset quality and starts the
        // export.
        quality.requireView().findViewById(R.id.btnNext).performClick();

        Intent export = nextStarted(activity);
        assertEquals(ExportAudioActivity.class.getName(), export.getComponent().getClassName());
        // Leaving the effect screen releases its voice engine (a process-wide one, as on a device).
        screen.pause().stop().destroy();
        // The export screen is built from the intent the effect screen started, so it receives the
        // same extras. The screen it starts in turn carries the saved path in extra_path.
        ExportAudioActivity exporter = Robolectric.buildActivity(ExportAudioActivity.class, export).setup().get();
        String saved = nextStarted(exporter).getStringExtra("extra_path");

        assertTrue(saved, new File(saved).length() > 0);
        // The chosen preset names the file.
        assertEquals("voice_Girl.mp3", new File(saved).getName());
        // The output's length must stay within 0.2 s of the 3 s input.
        assertEquals(3.0, duration(saved), 0.2);
        // 440 Hz raised 5 semitones is about 587 Hz.
        assertEquals(587, frequency(saved), 25);
    }

    @Test
    public void ambientSoundIsMixedUnderTheVoice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The export saves through the media store.
        MediaStoreProvider store = MediaStoreProvider.install();
        File input = new File(context.getCacheDir(), "voice.wav");
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=3", input.getAbsolutePath());

        org.robolectric.android.controller.ActivityController<AudioEffectActivity> screen = Robolectric.buildActivity(
                AudioEffectActivity.class, AudioEffectNavigator.newIntent(context, input.getAbsolutePath())).setup();
        AudioEffectActivity activity = screen.get();
        try {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Clicking the tab adds AmbientSoundFragment, tagged with its full class name.
            activity.findViewById(R.id.tabAmbientSound).performClick();
            AmbientSoundFragment ambient = (AmbientSoundFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(AmbientSoundFragment.class.getName());
            RecyclerView list = ambient.getBinding().recyclerView;
            // A RecyclerView creates view holders only during layout, so without measure and
            // layout the row lookup below would find nothing.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            // Row 1 is the sea: its placeholder track is a 2 s 200 Hz tone.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            shadowOf(getMainLooper()).idle();
            activity.findViewById(R.id.btnExport).performClick();
            shadowOf(getMainLooper()).idle();
            Fragment quality = activity.getSupportFragmentManager().findFragmentByTag("ExportQualityDialog");
            quality.requireView().findViewById(R.id.btnNext).performClick();

            Intent export = nextStarted(activity);
            screen.pause().stop().destroy();
            ExportAudioActivity exporter = Robolectric.buildActivity(ExportAudioActivity.class, export).setup().get();
            String opened = nextStarted(exporter).getStringExtra("extra_path");
            // The store's file under the name the preview opens (Robolectric puts the public
            // folders apart from external storage, unlike a device).
            android.database.Cursor row = store.query(android.net.Uri.parse("content://media/external/audio/media"), new String[] {"_data"}, null, null, null);
            row.moveToFirst();
            String saved = row.getString(0);
            assertEquals(new File(opened).getName(), new File(saved).getName());
            // The chosen ambient sound names it too.
            assertTrue(saved, saved.endsWith("_Sea.mp3"));

            assertEquals(3.0, duration(saved), 0.2);
            // The voice alone has no 200 Hz; the mix holds it beside the voice, still in its last
            // second, where the 2 s track has looped.
            assertTrue(power(input.getAbsolutePath(), 200, 2) < 0.01 * power(input.getAbsolutePath(), 440, 2));
            // The voice-only baseline shows that the 200 Hz comes from the ambient track. In the
            // mix, that frequency must reach at least 30 % of the voice's power from second 2 on.
            assertTrue(power(saved, 200, 2) > 0.3 * power(saved, 440, 2));
        } finally {
            // The normal path has already destroyed the screen, so it is destroyed here only when
            // an earlier step failed.
            if (!activity.isDestroyed()) screen.pause().stop().destroy();
            // The selected effect lives in a process-wide object, so it is reset to the default to
            // keep later tests independent of this one.
            AppConstants.INSTANCE.setSelectedEffect(Effects.INSTANCE.getDEFAULT());
        }
    }

    // A screen opened over another effect screen (as the cut video's is) exports through the one engine.
    @Test
    public void aScreenOverAnotherExportsItsOwnAudio() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Tones at different pitches, 440 and 660 Hz, tell the two screens' audio apart in the
        // output.
        File first = new File(context.getCacheDir(), "first.wav"), second = new File(context.getCacheDir(), "second.wav");
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=2", first.getAbsolutePath());
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=660:duration=2", second.getAbsolutePath());
        org.robolectric.android.controller.ActivityController<AudioEffectActivity> under = Robolectric.buildActivity(
                AudioEffectActivity.class, AudioEffectNavigator.newIntent(context, first.getAbsolutePath())).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first screen is paused and stopped but not destroyed, so it stays alive underneath
        // like a screen in the back stack.
        under.pause().stop();
        org.robolectric.android.controller.ActivityController<AudioEffectActivity> screen = Robolectric.buildActivity(
                AudioEffectActivity.class, AudioEffectNavigator.newIntent(context, second.getAbsolutePath())).setup();
        try {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            screen.get().findViewById(R.id.btnExport).performClick();
            shadowOf(getMainLooper()).idle();
            screen.get().getSupportFragmentManager().findFragmentByTag("ExportQualityDialog").requireView()
                    .findViewById(R.id.btnNext).performClick();
            nextStarted(screen.get());
            // A result near 660 Hz shows the export used the top screen's file and not the 440 Hz
            // one beneath it. The file read is the temporary edited output that AppConstants
            // names.
            assertEquals(660, frequency(AppConstants.INSTANCE.getEDITED_MEDIA_DATA_TEMP()), 25);
        } finally {
            screen.pause().stop().destroy();
            // The lower screen was only stopped, so destroying it here completes its lifecycle.
            under.destroy();
        }
    }

    @Test
    public void removeNoiseOpensTheNoiseScreenOnTheAudio() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File input = new File(context.getCacheDir(), "voice.wav");
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=1", input.getAbsolutePath());
        org.robolectric.android.controller.ActivityController<AudioEffectActivity> screen = Robolectric.buildActivity(
                AudioEffectActivity.class, AudioEffectNavigator.newIntent(context, input.getAbsolutePath())).setup();
        // The click starts the next screen synchronously, so the intent can be read without idling
        // the looper.
        screen.get().findViewById(R.id.btnRemoveNoise).performClick();
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        // The screen is destroyed before the assertions, so a failing assertion does not leave it
        // open.
        screen.pause().stop().destroy();
        assertEquals(AudioRemoveNoise2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(input.getAbsolutePath(), next.getStringExtra("audio_track"));
        // The default of false means the extra must have been set to true explicitly.
        assertTrue(next.getBooleanExtra("is_from_effect_screen", false));
    }
}
