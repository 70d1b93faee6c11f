/*
 * Robolectric tests of the audio preview screen: reaching it from the home list, deleting its file
 * from the more menu, sharing it from the action dialog, and stepping playback. Files go into the
 * folder StorageManager gives as the ringtone dir, either as ffmpeg tones or through
 * StudioListsTest.save, and the preview is opened with the file's path in "extra_path". Looper
 * work is drained before each assertion, because clicks and list loads finish on later looper
 * turns.
 */
package com.torvozo.videovoicechanger.valsavia.ui.home.videos;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioUtils;
import app.audio.StorageManager;
import app.ui.audio.PreviewAudioClickListener;
import app.ui.audio.StudioListsTest;
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A studio audio opens in its preview, which plays the file and shows its length.
@RunWith(RobolectricTestRunner.class)
public class PreviewAudioActivityTest {
    // A 440 Hz tone of the given seconds in the app's audio folder.
    private static File tone(Application app, String name, int seconds) throws Exception {
        // The tone goes into the same folder the home list reads, so the first test can find it as
        // the list's first item.
        File wav = new File(new StorageManager(app).getRingtoneDir(), name);
        wav.getParentFile().mkdirs();
        // This needs an ffmpeg binary on the PATH of the machine running the tests. The lavfi sine
        // source makes a 440 Hz tone of the given seconds, -y overwrites an older file of the same
        // name, and inheritIO sends ffmpeg's errors to the test console.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds, wav.getPath()).inheritIO().start();
        // waitFor blocks until ffmpeg exits, so a failed encode stops the test here with its exit
        // code rather than later at a missing file.
        assertEquals(0, ffmpeg.waitFor());
        return wav;
    }

    @Test
    public void tappedAudioOpensItsPreviewWithItsDuration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File wav = tone(app, "tone.wav", 2);
        MainActivity home = StudioListsTest.openHome(app);
        ui.adapter.MyAudioAdapter adapter = (ui.adapter.MyAudioAdapter) ((RecyclerView) home.findViewById(R.id.rvMyAudio)).getAdapter();
        // The adapter's click callback is invoked with the first item instead of tapping a row, so
        // the test relies on the tone being first in the list.
        adapter.onItemClick.invoke(adapter.getItems().get(0));
        StudioListsTest.idle();
        // The recorded intent is only read here, and Robolectric does not start the activity, so
        // the preview is built from that same intent below.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PreviewAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(wav.getPath(), next.getStringExtra("extra_path"));
        PreviewAudioActivity preview = Robolectric.buildActivity(PreviewAudioActivity.class, next).setup().get();
        StudioListsTest.idle();
        // Two seconds of tone give 2000.0 ms, which goes through the app's own formatter so the
        // test does not depend on the label's text format.
        assertEquals(AudioUtils.INSTANCE.formatDurationHms(2000.0), ((TextView) preview.findViewById(R.id.tvEndTime)).getText().toString());
    }

    @Test
    public void deleteFromTheMenuAsksThenRemovesTheFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String dir = new StorageManager(app).getRingtoneDir();
        StudioListsTest.save(dir, "gone.mp3", 1_000_000L);
        StudioListsTest.save(dir, "kept.mp3", 2_000_000L);
        app.getSharedPreferences("shared_preferences_app", 0).edit().putBoolean("is_first_time_open_app", false).commit();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        StudioListsTest.idle();
        // Home is paused as it would be while the preview covers it, which makes the resume near
        // the end a real pause-to-resume transition.
        home.pause();
        Intent open = new Intent(app, PreviewAudioActivity.class).putExtra("extra_path", new File(dir, "gone.mp3").getPath());
        ActivityController<PreviewAudioActivity> preview = Robolectric.buildActivity(PreviewAudioActivity.class, open).setup();
        StudioListsTest.idle();
        // The more menu's last entry is delete; it asks first, and the file stays until yes.
        preview.get().findViewById(R.id.btnMore).performClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        menu.performItemClick(null, menu.getCount() - 1, 0);
        // Idling runs the posted work, so the confirm dialog's fragment transaction is committed
        // and findFragmentByTag can see it.
        shadowOf(getMainLooper()).idle();
        DialogFragment ask = (DialogFragment) preview.get().getSupportFragmentManager().findFragmentByTag("DeleteConfirmDialogFragment");
        assertTrue(new File(dir, "gone.mp3").exists());
        // requireView throws if the dialog never created its view, so this line also checks that
        // the confirmation was shown.
        ask.requireView().findViewById(R.id.btnYes).performClick();
        StudioListsTest.idle();
        assertFalse(new File(dir, "gone.mp3").exists());
        assertTrue(preview.get().isFinishing());
        preview.pause().stop().destroy();
        // Back on the home tab the list reads the folder again.
        home.resume();
        StudioListsTest.idle();
        assertEquals(Arrays.asList("kept.mp3"), StudioListsTest.names(home.get().findViewById(R.id.rvMyAudio)));
        home.pause().stop().destroy();
    }

    // The menu dialog opened on the preview (no parent fragment) offers the screen's own actions.
    @Test
    public void actionDialogSharesTheShownAudio() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String dir = new StorageManager(app).getRingtoneDir();
        StudioListsTest.save(dir, "voice.mp3", 1_000_000L);
        Intent open = new Intent(app, PreviewAudioActivity.class).putExtra("extra_path", new File(dir, "voice.mp3").getPath());
        ActivityController<PreviewAudioActivity> preview = Robolectric.buildActivity(PreviewAudioActivity.class, open).setup();
        StudioListsTest.idle();
        // The listener is built here and its onClick is called directly with the more button,
        // rather than through a click on that button.
        new PreviewAudioClickListener(preview.get(), 4).onClick(preview.get().findViewById(R.id.btnMore));
        shadowOf(getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent share = shadowOf(preview.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // The file goes out through the app's FileProvider, not as a file:// uri.
        Uri shared = share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("content", shared.getScheme());
        // Reading the stream through the ContentResolver checks that the provider really serves
        // the saved file's bytes, not only that the uri is well formed. The test expects 64 bytes.
        assertEquals(64, app.getContentResolver().openInputStream(shared).readAllBytes().length);
        preview.pause().stop().destroy();
    }

    // Forward and rewind step five seconds of the shown audio.
    @Test
    public void forwardAndRewindStepFiveSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File wav = tone(app, "voice.wav", 12);
        Intent open = new Intent(app, PreviewAudioActivity.class).putExtra("extra_path", wav.getPath());
        ActivityController<PreviewAudioActivity> preview = Robolectric.buildActivity(PreviewAudioActivity.class, open).setup();
        StudioListsTest.idle();
        com.google.android.exoplayer2.ExoPlayer player = preview.get().mediaPreviewManager.getPlayer();
        preview.get().findViewById(R.id.btnForward).performClick();
        preview.get().findViewById(R.id.btnForward).performClick();
        // There is no idle between clicks, because ExoPlayer reports a requested seek position at
        // once. Worked: 0 + 5000 + 5000 = 10000 ms, then one rewind gives 10000 - 5000 = 5000 ms.
        assertEquals(10000, player.getCurrentPosition());
        preview.get().findViewById(R.id.btnRewind).performClick();
        assertEquals(5000, player.getCurrentPosition());
        preview.pause().stop().destroy();
    }
}
