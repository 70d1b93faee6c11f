/*
 * Writes a two-second sine MP3 into StorageManager's recording directory, opens Home through
 * StudioListsTest and taps the voice-message button. It checks that VoiceMessageFloatWindowService
 * was started, then reaches the running service through Device.service. The test checks the track
 * list and expands the bubble with raw touch events, and tapping the row must start playback and
 * update the foreground notification. It waits out the clip, opens and dismisses the tutorial
 * screen, and finally stops the service and Home so nothing is left running.
 */
package com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.StorageManager;
import app.ui.audio.StudioListsTest;
import app.voicemessage.ui.TrackListAdapter;
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity;
import com.torvozo.videovoicechanger.valsavia.ui.voicemessage.VoiceMessageTutorialActivity;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;

import device.Device;

import static com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2ActivityTest.run;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Home's voice-message button starts the overlay, which lists the output folder's voice files and
// plays the one tapped.
@RunWith(RobolectricTestRunner.class)
public class VoiceMessageFloatWindowServiceTest {
    @Test
    public void overlayListsTheSavedVoiceAndPlaysIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        // Overlay drawing is allowed so the service can add its window.
        ShadowSettings.setCanDrawOverlays(true);
        File voice = new File(new StorageManager(app).getRecordingDir(), "my voice.mp3");
        // The recording directory may not exist yet in a fresh test sandbox, so it is created
        // before ffmpeg writes into it.
        voice.getParentFile().mkdirs();
        run("/usr/bin/ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=2", voice.getPath());

        MainActivity home = StudioListsTest.openHome(app);
        home.findViewById(R.id.btnSendVoiceMessage).performClick();
        StudioListsTest.idle();
        // Taken from the application, because the start intent goes through the app context rather
        // than through one activity's shadow.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(VoiceMessageFloatWindowService.class.getName(), start.getComponent().getClassName());
        StudioListsTest.idle();
        // The second idle lets the service be created and build its window before it is fetched.
        VoiceMessageFloatWindowService service = Device.service(VoiceMessageFloatWindowService.class);

        TrackListAdapter adapter = service.getWindowHelper().getTrackAdapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("my voice.mp3", adapter.getTracks().get(0).getName());

        // A tap on the bubble opens the list; a tap on the row plays it.
        View window = service.getWindowHelper().getExpandedView();
        View bubble = window.findViewById(R.id.btnExpand);
        long now = SystemClock.uptimeMillis();
        // The bubble is tapped with a down and an up at the same point, 50 ms apart, not with
        // performClick.
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        StudioListsTest.idle();
        RecyclerView list = window.findViewById(R.id.rvTracks);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue("playing", service.getMediaPlayer().isPlaying());
        assertEquals(adapter.getTracks().get(0).getId(), VoiceMessageFloatWindowService.Companion.getPlayingSongId());
        // android.title is the notification's title extra, which must name the playing file.
        assertEquals("my voice.mp3", shadowOf(service).getLastForegroundNotification().extras.getString("android.title"));
        // The 2 s voice plays to its end, which clears the playing row.
        StudioListsTest.idle();
        // -1 is the id when no row is playing.
        assertEquals(-1L, VoiceMessageFloatWindowService.Companion.getPlayingSongId());

        // The panel's tutorial button opens the tutorial screen over the other app; "got it" closes it.
        window.findViewById(R.id.btnTutorial).performClick();
        // Read from the application shadow because the service, not an activity, starts the
        // tutorial.
        Intent tutorial = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceMessageTutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // Robolectric records started activities but does not launch them, so the tutorial is
        // built from the captured intent.
        ActivityController<VoiceMessageTutorialActivity> screen = Robolectric.buildActivity(VoiceMessageTutorialActivity.class, tutorial).setup();
        screen.get().findViewById(R.id.btn_got_it).performClick();
        assertTrue(screen.get().isFinishing());
        screen.destroy();

        service.stopSelf();
        home.finish();
        // The final idle lets the service's and Home's teardown callbacks run.
        StudioListsTest.idle();
    }
}
