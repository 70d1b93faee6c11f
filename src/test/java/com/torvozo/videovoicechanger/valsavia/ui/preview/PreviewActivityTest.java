/*
 * Writes a two-second test video into the recording folder with ffmpeg, opens home through
 * StudioListsTest and calls the video list adapter's click callback on the first item. The
 * captured intent must target PreviewActivity and carry the file path under
 * extra_preview_local_source. Building the preview from that intent and idling lets its player
 * read the file. After that, the end-time label inside the preview layout shows 00:02.
 */
package com.torvozo.videovoicechanger.valsavia.ui.preview;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoListAdapter;
import app.audio.StorageManager;
import app.ui.audio.StudioListsTest;
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity;
import com.torvozo.videovoicechanger.valsavia.ui.model.Video;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// A studio video opens in the video preview, whose player reads the file's length.
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    @Test
    public void tappedVideoOpensThePreviewPlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The recording folder is where the home video list reads from, so the clip shows up as
        // item 0.
        File mp4 = new File(new StorageManager(app).getRecordingDir(), "clip.mp4");
        mp4.getParentFile().mkdirs();
        // The clip is video only, with the yuv420p pixel format, and -y overwrites any file left
        // from an earlier run.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10:duration=2", "-pix_fmt", "yuv420p", mp4.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        MainActivity home = StudioListsTest.openHome(app);
        VideoListAdapter adapter = (VideoListAdapter) ((RecyclerView) home.findViewById(R.id.rvMyVideo)).getAdapter();
        // The list's click callback is called directly with the first item cast to Video, instead
        // of tapping a row.
        adapter.getOnVideoClickListener().invoke((Video) adapter.getItems().get(0));
        StudioListsTest.idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mp4.getPath(), next.getStringExtra("extra_preview_local_source"));
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, next).setup().get();
        StudioListsTest.idle();
        // The label is looked up inside layoutPreviewVideo so that the player layout's own
        // tvEndTime is read.
        TextView end = preview.findViewById(R.id.layoutPreviewVideo).findViewById(R.id.tvEndTime);
        // Two seconds are shown as minutes and seconds, 00:02.
        assertEquals("00:02", end.getText().toString());
    }
}
