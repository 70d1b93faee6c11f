/*
 * Tests the audio cut screen opened with an arg_video extra that points at a WAV file. The first
 * test sets a 1000 to 3000 ms range on the cut view model and presses next. It pumps the main
 * looper until the effect screen starts and then measures the cut file with ffprobe. The second
 * test sets the start to 2000 ms, opens the end-time dialog, reports a seconds value of 0 through
 * the dialog's listener and saves. It then checks that the end is moved to one second after the
 * start.
 */
package com.torvozo.videovoicechanger.valsavia.ui.garsatec;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity;

import app.cutvideo.ui.CutEndTimeValueListenerKt;
import app.cutvideo.ui.SetCutEndTimeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2ActivityTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// Cut audio as the audio picker opens it (arg_video): seconds 1-3 of a 5 s file go on to the effect screen.
@RunWith(RobolectricTestRunner.class)
public class GarsaTecActivityTest {
    @Test
    public void cutsTheChosenRangeAndOpensTheEffectScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The notification permission is granted before the cut runs.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        File input = new File(app.getCacheDir(), "five.wav");
        run("/usr/bin/ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=5", input.getPath());
        Intent intent = new Intent(app, GarsaTecActivity.class).putExtra("arg_video", input.getPath());
        GarsaTecActivity activity = Robolectric.buildActivity(GarsaTecActivity.class, intent).setup().get();
        // Positions are milliseconds, so 1000 to 3000 keeps 2000 ms, asserted as 2.0 s at the end.
        activity.getCutViewModel().getStartPosition().setValue(1000f);
        activity.getCutViewModel().getEndPosition().setValue(3000f);
        activity.getBinding().btnNext.performClick();
        Intent next = null;
        // Polls for up to 20 s and idles 100 ms of looper time on each pass until a start is
        // recorded.
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(AudioEffectActivity.class.getName(), next.getComponent().getClassName());
        // The cut file is passed under extra_audio_path, not the video cut's extra_video_path.
        String output = next.getStringExtra("extra_audio_path");
        String seconds = run("/usr/bin/ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", output);
        assertEquals(2.0, Double.parseDouble(seconds.trim()), 0.1);
    }

    // The end-time picker refuses an end before the start: it snaps to one second after it.
    @Test
    public void anEndBeforeTheStartSnapsToOneSecondAfterIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File input = new File(app.getCacheDir(), "five.wav");
        run("/usr/bin/ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=5", input.getPath());
        Intent intent = new Intent(app, GarsaTecActivity.class).putExtra("arg_video", input.getPath());
        GarsaTecActivity activity = Robolectric.buildActivity(GarsaTecActivity.class, intent).setup().get();
        activity.getCutViewModel().getStartPosition().setValue(2000f);
        // Idling lets the dialog fragment attach, after which it is the manager's first fragment.
        activity.getBinding().btnEndTime.performClick();
        shadowOf(getMainLooper()).idle();
        SetCutEndTimeDialog dialog = (SetCutEndTimeDialog) activity.getSupportFragmentManager().getFragments().get(0);
        // The seconds picker turned to 0, as the dialog's own listener reports it.
        CutEndTimeValueListenerKt.CutEndTimeValueListener(dialog, 3).onValueChange(dialog.getBinding().pickerSecond, 5, 0);
        // Saving 0 s, which is before the 2 s start, must give 2000 + 1000 = 3000 ms.
        dialog.getBinding().btnSave.performClick();
        shadowOf(getMainLooper()).idle();
        // endTime() is read back from the view model, and a 1 ms tolerance covers float rounding.
        assertEquals(3000f, activity.getCutViewModel().endTime(), 1f);
    }
}
