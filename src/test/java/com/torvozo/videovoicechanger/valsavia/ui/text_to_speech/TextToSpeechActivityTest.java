/*
 * Robolectric tests of the text-to-speech screen, run against ShadowTextToSpeech, which records
 * the text the engine was asked to synthesize and the file it wrote to. The export test types
 * text, taps export, then polls until the effect screen's intent appears and compares the saved
 * file with the engine's. The speed test feeds the seek bar's listener directly. tearDown clears
 * the shared engine state between tests.
 */
package com.torvozo.videovoicechanger.valsavia.ui.text_to_speech;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.voicechanger.audioeffect.editor.funnyvoice.R;
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.time.Duration;

import device.MediaStoreProvider;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextToSpeechActivityTest {
    /**
     * JUnit runs this after every test, even one that failed.
     */
    @After
    public void tearDown() {
        // The engine's state is process-wide and outlives the screen.
        app.tts.TtsState.instance = null;
    }

    @Test
    public void exportSavesTheSpeechAndOpensTheEffectScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.install();
        TextToSpeechActivity activity = Robolectric.buildActivity(TextToSpeechActivity.class, new Intent(app, TextToSpeechActivity.class)).setup().get();
        shadowOf(getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.editText)).setText("Hello there. This is my voice.");
        activity.findViewById(R.id.btnExport).performClick();
        // Idling runs the export click's posted work, so the synthesize call has been made before
        // the engine is read below.
        shadowOf(getMainLooper()).idle();

        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("Hello there. This is my voice.", engine.getLastSynthesizeToFileText());
        File speech = engine.getLastSynthesizeToFile();

        Intent next = null;
        // This waits up to ten seconds of real time. Each round advances the main looper by 100 ms
        // and then sleeps 50 ms so work on other threads can finish. The loop stops as soon as a
        // started activity is recorded.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the effect screen opens", next);
        assertEquals(AudioEffectActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("extra_audio_path"));
        assertTrue(saved.getPath(), saved.getPath().contains("Music/wz video voice changer/TTS/TTS "));
        // Equal lengths show that the saved file has the full size of the engine's output.
        assertEquals(speech.length(), saved.length());
        // The device speaks about 12 characters a second.
        assertEquals(2500, MediaStoreProvider.probeDurationMs(saved.getPath()), 100);
    }

    // The speed label shows the rate the engine is given: the bar's 0..100 as 0..2.
    @Test
    public void speedLabelShowsTheEnginesRate() {
        Application app = RuntimeEnvironment.getApplication();
        TextToSpeechActivity activity = Robolectric.buildActivity(TextToSpeechActivity.class, new Intent(app, TextToSpeechActivity.class)).setup().get();
        shadowOf(getMainLooper()).idle();
        SeekBar bar = activity.findViewById(R.id.seekbar);
        // The listener is called directly with progress 100 and fromUser true, as a drag to the
        // end of the bar would report.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 100, true);
        shadowOf(getMainLooper()).idle();
        assertEquals("2.0", ((TextView) activity.findViewById(R.id.tvSpeed)).getText().toString());
    }
}
