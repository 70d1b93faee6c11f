/*
 * Registers two short test-pattern MP4s in a Movies folder with MediaStoreProvider and opens
 * SelectVideoActivity. It polls the adapter until both appear as Video items, then checks that the
 * last album in the view model is named after that folder. Tapping the first shown video must
 * start VideoEffectActivity2 with that video's URL in extra_video_path.
 */
package com.torvozo.videovoicechanger.valsavia.ui.selectvideo;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2;
import com.torvozo.videovoicechanger.valsavia.ui.model.Video;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import device.MediaStoreProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// Home's "video to audio" (HomeNavigationAction 6): the device's videos in a grid; a tap opens the video effect screen on its path.
@RunWith(RobolectricTestRunner.class)
public class SelectVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The caller passes different lengths, so the two files differ in content as well as name.
     */
    private File video(File dir, String name, int seconds) throws Exception {
        File out = new File(dir, name);
        new ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=5:duration=" + seconds, out.getPath())
                .inheritIO().start().waitFor();
        return out;
    }

    @Test
    public void listsTheDevicesVideosAndATapOpensTheVideoEffectScreenOnItsPath() throws Exception {
        MediaStoreProvider store = MediaStoreProvider.install();
        File movies = tmp.newFolder("Movies");
        // Both registered paths are kept to compare with what the grid shows.
        List<String> paths = List.of(store.addFile(video(movies, "a.mp4", 2)).getPath(), store.addFile(video(movies, "b.mp4", 3)).getPath());
        SelectVideoActivity activity = Robolectric.buildActivity(SelectVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectVideoActivity.class)).setup().get();
        // The albums load on the IO dispatcher, then the grid fills on the main looper.
        List<Video> shown = new ArrayList<>();
        // shown is rebuilt every round because the adapter mixes Video items with other item
        // types, and only Video entries count.
        for (long end = System.currentTimeMillis() + 8000; shown.size() < 2 && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            shown.clear();
            activity.adapter.getItems().forEach(item -> { if (item instanceof Video) shown.add((Video) item); });
        }
        assertEquals(2, shown.size());
        // Both sides are sorted, so the grid's display order does not matter.
        assertEquals(paths.stream().sorted().toList(), shown.stream().map(Video::getUrl).sorted().toList());
        // After the album of all videos comes one a folder, named after it.
        List<app.model2.Album> albums = activity.getViewModel().getVideos().getValue();
        // The last album must carry the folder's name, Movies.
        assertEquals("Movies", albums.get(albums.size() - 1).getName());

        RecyclerView grid = activity.findViewById(R.id.rcvVideo);
        // indexOf on the mixed item list gives the adapter position, non-Video items included.
        int position = activity.adapter.getItems().indexOf(shown.get(0));
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 8000; next == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(VideoEffectActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(shown.get(0).getUrl(), next.getStringExtra("extra_video_path"));
    }
}
