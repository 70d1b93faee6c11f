package com.torvozo.videovoicechanger.valsavia.ui.home.videos;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioUtils;
import app.audio.StorageManager;
import app.ui.audio.StudioListsTest;
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// A studio audio opens in its preview, which plays the file and shows its length.
@RunWith(RobolectricTestRunner.class)
public class PreviewAudioActivityTest {
    @Test
    public void tappedAudioOpensItsPreviewWithItsDuration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File wav = new File(new StorageManager(app).getRingtoneDir(), "tone.wav");
        wav.getParentFile().mkdirs();
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=2", wav.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        MainActivity home = StudioListsTest.openHome(app);
        ui.adapter.MyAudioAdapter adapter = (ui.adapter.MyAudioAdapter) ((RecyclerView) home.findViewById(R.id.rvMyAudio)).getAdapter();
        adapter.onItemClick.invoke(adapter.getItems().get(0));
        StudioListsTest.idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PreviewAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(wav.getPath(), next.getStringExtra("extra_path"));
        PreviewAudioActivity preview = Robolectric.buildActivity(PreviewAudioActivity.class, next).setup().get();
        StudioListsTest.idle();
        assertEquals(AudioUtils.INSTANCE.formatDurationHms(2000.0), ((TextView) preview.findViewById(R.id.tvEndTime)).getText().toString());
    }
}
