/*
 * Records through the Record screen, pausing and resuming, with Device.Microphone as the input,
 * then checks where the MP3 was saved and how long it is. The permissions are granted and
 * MediaStoreProvider is installed before the activity is built. Real Thread.sleep calls are needed
 * because the microphone hands out audio at wall-clock pace, while idling only moves the main
 * looper's own clock.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import device.MediaStoreProvider;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void recordingLeavesOutThePauseAndOpensTheEffectScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        MediaStoreProvider.install();
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, new Intent(app, RecordActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.recordNameEditText)).setText("my voice");
        activity.findViewById(R.id.recordButton).performClick();
        // The 300 ms of looper time let the start work posted by the click run before the
        // real-time recording span begins.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        Thread.sleep(2000);
        activity.findViewById(R.id.recordToggleButton).performClick();
        shadowOf(getMainLooper()).idle();
        Thread.sleep(3000);
        activity.findViewById(R.id.recordToggleButton).performClick();
        shadowOf(getMainLooper()).idle();
        Thread.sleep(1000);
        activity.findViewById(R.id.recordedStopButton).performClick();
        shadowOf(getMainLooper()).idle();

        // Encoding and saving finish off the main thread, so polling mixes 50 ms real sleeps with
        // 100 ms of looper time, for up to 10 s.
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the effect screen opens", next);
        File mp3 = new File(next.getStringExtra("extra_audio_path"));
        // The typed name becomes the file name, in the Record folder under Music in the shared
        // storage.
        assertTrue(mp3.getPath(), mp3.getPath().endsWith("Music/wz video voice changer/Record/my voice.mp3"));
        // 2 s, a 3 s pause, then 1 s more. The microphone is read in half-second blocks, so pause
        // and stop each take effect at the end of the block under way.
        long duration = MediaStoreProvider.probeDurationMs(mp3.getPath());
        // Only the 2 s and 1 s of sound count, about 3000 ms; the bounds leave room for the block
        // rounding at pause, resume and stop.
        assertTrue("duration " + duration, duration >= 2900 && duration <= 4300);
    }
}
