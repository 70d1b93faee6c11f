/*
 * Checks the actions offered once a video is saved, mostly through ExportRemoveNoiseVideoActivity
 * built on a given path. Each click is checked by the intent it starts, read from the activity's
 * shadow, so the cut and remove-noise tests need no real file. The share test needs the clip added
 * through MediaStoreProvider first. The introduced-app test stores the introducer preferences and
 * sets the AppConstants paths before ExportVideoActivity starts. It then waits for the saved path
 * before reading the button.
 */
package com.torvozo.videovoicechanger.valsavia.ui.export;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvozo.videovoicechanger.valsavia.ui.cutvideo.CutVideoActivity;
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.VideoRemoveNoiseActivity;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import config.AppConstants;
import device.MediaStoreProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivityTest.ffmpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// The export screen's actions on the saved video: cut, remove noise (its result gets its own export
// screen), share, and the introduced app's button.
@RunWith(RobolectricTestRunner.class)
public class ExportVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit makes a new test instance per method, so each test reads the application Robolectric
     * set up for it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // The remove-noise export screen shows the video it is given, as the export screen its own.
    private ExportRemoveNoiseVideoActivity result(String path) {
        // The path goes in under extra_path, the key the screen reads its video from.
        return Robolectric.buildActivity(ExportRemoveNoiseVideoActivity.class,
                new Intent(app, ExportRemoveNoiseVideoActivity.class).putExtra("extra_path", path)).setup().get();
    }

    @Test
    public void cutVideoOpensTheCutScreenOnTheSavedVideo() {
        // The path need not exist, because these tests only follow the extra through to the next
        // intent.
        ExportRemoveNoiseVideoActivity screen = result("/saved/clip.mp4");
        screen.findViewById(R.id.btnCutVideo).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CutVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/saved/clip.mp4", next.getStringExtra("arg_video"));
    }

    @Test
    public void removeNoiseResultOpensItsExportScreen() {
        ExportRemoveNoiseVideoActivity screen = result("/saved/clip.mp4");
        screen.findViewById(R.id.btnRemoveNoise).performClick();
        Intent noise = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoRemoveNoiseActivity.class.getName(), noise.getComponent().getClassName());
        // The remove-noise screen takes the video under the audio_track key.
        assertEquals("/saved/clip.mp4", noise.getStringExtra("audio_track"));
        // receiveResult delivers RESULT_OK for the request that started the remove-noise screen.
        // The result path comes back under remove_noise_result_key and must open a new export
        // screen on that path.
        shadowOf(screen).receiveResult(noise, Activity.RESULT_OK,
                new Intent().putExtra("remove_noise_result_key", "/saved/clip_remove_noise.mp4"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExportRemoveNoiseVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/saved/clip_remove_noise.mp4", next.getStringExtra("extra_path"));
    }

    @Test
    public void shareSendsTheSavedVideo() throws Exception {
        // The clip is made in a Movies subfolder of the temporary folder before it is added to the
        // media store provider.
        File clip = new File(tmp.newFolder("Movies"), "clip.mp4");
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=10", clip.getPath());
        // The screen gets the file that addFile returns, not the temporary clip.
        File saved = MediaStoreProvider.install().addFile(clip);
        ExportRemoveNoiseVideoActivity screen = result(saved.getPath());
        screen.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser, and the send intent itself is the one carried in its
        // EXTRA_INTENT.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void convertToAudioShowsAndOpensTheIntroducedApp() throws Exception {
        // The introducer list is JSON under the default key. on_screen names this export screen,
        // and display_content is the label asserted below.
        app.getSharedPreferences("firebase_introducer_shared_pref", 0).edit().putString("default",
                "[{\"app_id\":\"com.example.mp3\",\"introduction\":1,\"display_content\":\"Video to MP3\",\"on_screen\":\"export_video_screen\"}]").commit();
        File clip = new File(tmp.getRoot(), "clip.mp4");
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=10", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=1", "-shortest", clip.getPath());
        // ExportVideoActivity is started without extras, so its paths are set on the process-wide
        // AppConstants first, and both point at the same clip.
        AppConstants.INSTANCE.setVideoPath(clip.getPath());
        AppConstants.INSTANCE.setAudioPath(clip.getPath());
        ActivityController<ExportVideoActivity> controller = Robolectric.buildActivity(ExportVideoActivity.class).setup();
        TextView path = controller.get().findViewById(R.id.tvPath);
        // Polls up to 20 s until the saved path shows, so the screen's setup is done before the
        // button is read.
        for (long end = System.currentTimeMillis() + 20000; path.getText().length() == 0
                && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        TextView button = controller.get().findViewById(R.id.btnConvertToAudio);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Video to MP3", button.getText().toString());
        button.performClick();
        shadowOf(getMainLooper()).idle();
        // The start is read from the application's shadow rather than the activity's, and its data
        // must name the listed app id.
        assertEquals("market://details?id=com.example.mp3", shadowOf(app).getNextStartedActivity().getDataString());
        // Tearing the screen down ends its work before the next test.
        controller.pause().stop().destroy();
    }
}
