package com.torvozo.videovoicechanger.valsavia.ui.garsatec;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity;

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
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        File input = new File(app.getCacheDir(), "five.wav");
        run("/usr/bin/ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=5", input.getPath());
        Intent intent = new Intent(app, GarsaTecActivity.class).putExtra("arg_video", input.getPath());
        GarsaTecActivity activity = Robolectric.buildActivity(GarsaTecActivity.class, intent).setup().get();
        activity.getCutViewModel().getStartPosition().setValue(1000f);
        activity.getCutViewModel().getEndPosition().setValue(3000f);
        activity.getBinding().btnNext.performClick();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(AudioEffectActivity.class.getName(), next.getComponent().getClassName());
        String output = next.getStringExtra("extra_audio_path");
        String seconds = run("/usr/bin/ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", output);
        assertEquals(2.0, Double.parseDouble(seconds.trim()), 0.1);
    }
}
