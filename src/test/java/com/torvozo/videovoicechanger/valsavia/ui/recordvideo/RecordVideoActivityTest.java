/*
 * Drives the record-video screen end to end. It grants the permissions, registers a fake back
 * camera, picks the gray-scale filter from the filter dialog and records for about two seconds. It
 * then checks that VideoEffectActivity2 was started on a file in the app's private files
 * directory, and inspects that file with the ffprobe and ffmpeg command-line tools. The activity
 * controller lives in a field so that tearDown can finish the lifecycle after the test, and run
 * gathers a tool's combined output for the assertions.
 */
package com.torvozo.videovoicechanger.valsavia.ui.recordvideo;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

import java.io.File;
import java.time.Duration;

import app.actions.FilterEffect;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordVideoActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned by the test once the activity is built; tearDown dereferences it, so every test
     * must set it.
     */
    ActivityController<RecordVideoActivity> screen;

    @After
    public void tearDown() {
        // Runs the remaining lifecycle callbacks so anything the activity releases in onPause,
        // onStop or onDestroy happens before the next test starts.
        screen.pause().stop().destroy();
    }

    @Test
    public void grayFilteredRecordingOpensTheVideoEffectScreen() throws Exception {
        // Everything the screen might ask for is granted up front so no permission prompt stands
        // between setup and the record button.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        // The device's back camera.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(back)).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        ((ShadowCameraManager) Shadow.extract(app.getSystemService(CameraManager.class))).addCamera("0", back);
        // The camera is added to the shadow CameraManager before setup(), so it already exists
        // when the create and resume callbacks run.
        screen = Robolectric.buildActivity(RecordVideoActivity.class, new Intent(app, RecordVideoActivity.class)).setup();
        RecordVideoActivity activity = screen.get();
        shadowOf(getMainLooper()).idle();

        // Gray scale from the filter dialog.
        activity.findViewById(R.id.btnOpenFilter).performClick();
        shadowOf(getMainLooper()).idle();
        // Index 0 assumes the filter dialog is the only fragment attached at this point.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView filters = dialog.requireView().findViewById(R.id.filterList);
        filters.scrollToPosition(FilterEffect.GRAY_SCALE.ordinal());
        // A RecyclerView creates no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition returns null.
        filters.measure(0, 0);
        filters.layout(0, 0, 2000, 400);
        // Using the enum ordinal as the adapter position relies on the list showing the filters in
        // FilterEffect declaration order.
        filters.findViewHolderForAdapterPosition(FilterEffect.GRAY_SCALE.ordinal()).itemView.performClick();
        dialog.requireView().findViewById(R.id.btnSave).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(FilterEffect.GRAY_SCALE, activity.getViewModel().getSelectedFilter().getValue().getFilterType());

        View record = activity.findViewById(R.id.btnRecordVideo);
        record.performClick();
        shadowOf(getMainLooper()).idle();
        // A real sleep, because recording runs in real time; two seconds here is what the 1.5 to
        // 3.5 second range below checks.
        Thread.sleep(2000);
        record.performClick();
        Intent next = null;
        // Polls for up to 10 s of wall time. Each round advances the main looper 100 ms and sleeps
        // 50 ms, so background work that finishes the file can post the start of the next screen.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the video effect screen opens", next);
        assertEquals(VideoEffectActivity2.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("extra_video_path");
        assertTrue(path, new File(path).length() > 0 && path.startsWith(activity.getFilesDir().getPath()));
        // About 2 s of H.264 video, with the microphone's audio.
        String probe = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,codec_name,duration", "-of", "csv=p=0", path);
        assertTrue(probe, probe.contains("h264,video") && probe.contains("aac,audio"));
        // With csv=p=0 a stream line reads like "h264,video,2.033333", so field 2 of the video
        // line is its duration, here 2.03 s.
        double seconds = Double.parseDouble(probe.lines().filter(l -> l.contains("video")).findFirst().get().split(",")[2]);
        assertTrue(probe, seconds > 1.5 && seconds < 3.5);
        // The recorded picture went through the gray filter: every pixel has R = G = B.
        byte[] rgb = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-vf", "scale=8:8", "-pix_fmt", "rgb24", "-f", "rawvideo", "pipe:1")
                .start().getInputStream().readAllBytes();
        // The frame is scaled to 8 by 8 pixels at 3 bytes each in rgb24, so exactly 192 bytes
        // means one frame was read.
        assertEquals(192, rgb.length);
        for (int i = 0; i < rgb.length; i += 3) {
            // The & 0xff makes the signed bytes 0 to 255; R and G are each compared with B, and a
            // gap under 6 leaves room for compression rounding.
            assertTrue("pixel " + i / 3, Math.abs((rgb[i] & 0xff) - (rgb[i + 2] & 0xff)) < 6 && Math.abs((rgb[i + 1] & 0xff) - (rgb[i + 2] & 0xff)) < 6);
        }
    }

    /**
     * Merges stderr into stdout so tool errors show up in the assertion message, and reads all
     * output before waitFor so a full pipe cannot stall the process.
     */
    static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return out;
    }
}
