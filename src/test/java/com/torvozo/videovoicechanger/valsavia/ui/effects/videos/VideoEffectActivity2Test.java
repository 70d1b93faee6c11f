/*
 * Drives the video effect screen end to end on a clip made by ffmpeg. The screen first extracts
 * the clip's sound into the app's ringtone folder. The test then selects the girl preset, presses
 * export, confirms the quality dialog and waits for the render while the screen is paused. The
 * start of the export screen must come only after resume. The export screen is then built from the
 * captured intent and polled until it shows a saved path. Length and frequency helpers from the
 * audio effect test then show that the raised voice went into the saved video.
 */
package com.torvozo.videovoicechanger.valsavia.ui.effects.videos;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.torvozo.videovoicechanger.valsavia.ui.export.ExportVideoActivity;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import navigation.VideoEffectNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivityTest.duration;
import static com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivityTest.ffmpeg;
import static com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivityTest.frequency;
import static com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Video effect job: a 3 s test picture with a 440 Hz tone, its sound saved as an audio of the app's
// folder, the girl preset (+5 semitones), export.
@RunWith(RobolectricTestRunner.class)
public class VideoEffectActivity2Test {
    @Test
    public void girlPresetExportMuxesTheRaisedVoiceIntoTheVideo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File input = new File(context.getCacheDir(), "clip.mp4");
        // Video and tone are both three seconds long, so every later duration check expects 3.0.
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=10", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=3", "-shortest", input.getAbsolutePath());
        // The screen reads the video's length through MediaMetadataRetriever, from the file itself.
        org.robolectric.android.controller.ActivityController<VideoEffectActivity2> screen = Robolectric.buildActivity(
                VideoEffectActivity2.class, VideoEffectNavigator.newIntent(context, input.getAbsolutePath())).setup();
        VideoEffectActivity2 activity = screen.get();
        // The audio is extracted by ffmpeg off the main thread.
        for (long end = System.currentTimeMillis() + 20000; activity.getVideoViewModel().getCurrentPath() == null
                && System.currentTimeMillis() < end; Thread.sleep(100)) {
            // Each pass idles 300 ms of looper time so that the posted path can land in the view
            // model.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertNotNull(activity.getVideoViewModel().getCurrentPath());
        // Home's "video to audio": the video's sound is saved as an audio of the app's folder.
        File audio = new File(activity.getVideoViewModel().getCurrentPath());
        // getRingtoneDir gives a path string, so it is compared with getParent rather than with a
        // File.
        assertEquals(new app.audio.StorageManager(context).getRingtoneDir(), audio.getParent());
        assertEquals(3.0, duration(audio.getPath()), 0.2);
        // The preset comes from the view model's own effects provider, the same object the screen
        // works with.
        activity.selectEffect(activity.getVideoViewModel().getVoiceEffectRepository().getEffectsProvider().getGirl());
        activity.findViewById(R.id.btnExport).performClick();
        // Idling lets the dialog's fragment transaction commit, so the tag lookup and requireView
        // find a view.
        shadowOf(getMainLooper()).idle();
        activity.getSupportFragmentManager().findFragmentByTag("ExportQualityDialog").requireView()
                .findViewById(R.id.btnNext).performClick();
        // The render ends while the screen is paused; the export screen opens once it is back.
        screen.pause();
        // Waits on the result LiveData instead of on a started activity, since the start must not
        // happen while paused.
        for (long end = System.currentTimeMillis() + 20000; activity.getVideoViewModel().getResultLiveData().getValue() == null
                && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        // Nothing may start while the screen is paused, and this check is what proves the start is
        // held back.
        assertNull(shadowOf(activity).getNextStartedActivity());
        screen.resume();

        // The held-back start must happen on resume, so the next started intent is only read now.
        Intent export = nextStarted(activity);
        assertEquals(ExportVideoActivity.class.getName(), export.getComponent().getClassName());
        // Leaving the effect screen releases its voice engine (a process-wide one, as on a device).
        screen.pause().stop().destroy();
        // The export screen is built from the intent the effect screen produced, so it gets that
        // intent's extras.
        ExportVideoActivity exporter = Robolectric.buildActivity(ExportVideoActivity.class, export).setup().get();
        TextView path = exporter.findViewById(R.id.tvPath);
        // tvPath stays empty until saving ends, and this wait allows 30 s, longer than the earlier
        // ones.
        for (long end = System.currentTimeMillis() + 30000; path.getText().length() == 0
                && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        String saved = path.getText().toString();

        // The saved path also serves as the failure message, and length() is 0 for a file that
        // does not exist.
        assertTrue(saved, new File(saved).length() > 0);
        assertEquals(3.0, duration(saved), 0.3);
        // 440 Hz raised 5 semitones is about 587 Hz.
        assertEquals(587, frequency(saved), 25);
    }
}
