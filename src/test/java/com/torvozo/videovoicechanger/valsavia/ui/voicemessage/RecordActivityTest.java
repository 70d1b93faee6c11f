package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import app.audio.StoragePaths;
import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.RecordService;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Paths;
import java.time.Duration;

import device.MediaStoreProvider;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    ServiceController<RecordService> service;

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordingLeavesOutThePauseAndOpensTheEffectScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        // StoragePaths fixes its folders at its first use in this process, maybe in an earlier
        // test: the device's storage is where they point.
        String recordDir = StoragePaths.recordDirPath;
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(recordDir.substring(0, recordDir.length() - StoragePaths.musicRecordDir.length() - 1)));
        MediaStoreProvider.install();
        // The microphone: a 440 Hz tone, delivered at the pace a real one records.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            long sample;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                int rate = record.getSampleRate();
                for (int i = 0; i < size; i++, sample++) {
                    data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / rate));
                }
                try {
                    long nanos = size * 1_000_000_000L / rate;
                    Thread.sleep(nanos / 1_000_000, (int) (nanos % 1_000_000));
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, new Intent(app, RecordActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.recordNameEditText)).setText("my voice");
        activity.findViewById(R.id.recordButton).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        runService();
        Thread.sleep(2000);
        activity.findViewById(R.id.recordToggleButton).performClick();
        runService();
        Thread.sleep(3000);
        activity.findViewById(R.id.recordToggleButton).performClick();
        runService();
        Thread.sleep(1000);
        activity.findViewById(R.id.recordedStopButton).performClick();
        runService();

        Intent next = null;
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the effect screen opens", next);
        File mp3 = new File(next.getStringExtra("extra_audio_path"));
        assertTrue(mp3.getPath(), mp3.getPath().endsWith("Music/wz video voice changer/Record/my voice.mp3"));
        // 2 s, a 3 s pause, then 1 s more. The microphone is read in half-second blocks, so pause
        // and stop each take effect at the end of the block under way.
        long duration = MediaStoreProvider.probeDurationMs(mp3.getPath());
        assertTrue("duration " + duration, duration >= 2900 && duration <= 4300);
    }

    /** Runs the service command the screen just sent, as the system would. */
    void runService() {
        Intent command = shadowOf(app).getNextStartedService();
        assertNotNull(command);
        if (service == null) {
            service = Robolectric.buildService(RecordService.class, command).create();
        }
        service.withIntent(command).startCommand(0, 1);
        shadowOf(getMainLooper()).idle();
    }
}
