/*
 * Registers three one-second sine files with MediaStoreProvider, two under Music and one under
 * Podcasts, then opens SelectAudioV2Activity and waits until its adapter holds all three. It types
 * "two" into the search field and waits for the list to narrow to that one track. Tapping that row
 * must start GarsaTecActivity with the track's path in arg_video. Every wait goes through waitFor,
 * which advances the main looper while background work runs.
 */
package com.torvozo.videovoicechanger.valsavia.ui.selectaudio;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity;
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio;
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
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// Home's audio picker (HomeNavigationAction 1): the device's audio, narrowed by search; a tap opens the cut screen on its path.
@RunWith(RobolectricTestRunner.class)
public class SelectAudioV2ActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * ffmpeg picks the container from the file extension; inheritIO shows its errors in the test
     * output, and waitFor makes sure the file is complete before it is registered.
     */
    private File audio(File dir, String name) throws Exception {
        File out = new File(dir, name);
        new ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=1", out.getPath())
                .inheritIO().start().waitFor();
        return out;
    }

    // The tracks load and filter on background dispatchers; the list fills on the main looper.
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up quietly after 8 s of wall time, advancing the looper 500 ms per round, so the
        // callers assert the count themselves afterwards.
        for (long end = System.currentTimeMillis() + 8000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void listsTheDevicesAudioSearchNarrowsItAndATapOpensTheCutScreenOnItsPath() throws Exception {
        // Installed before the activity is built, so its media queries reach this store.
        MediaStoreProvider store = MediaStoreProvider.install();
        File music = tmp.newFolder("Music");
        store.addFile(audio(music, "song_one.mp3"));
        // Keeps the registered path of the second file; it is the one the search and the tap must
        // lead to.
        String two = store.addFile(audio(music, "song_two.wav")).getPath();
        store.addFile(audio(tmp.newFolder("Podcasts"), "talk.mp3"));
        SelectAudioV2Activity activity = Robolectric.buildActivity(SelectAudioV2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectAudioV2Activity.class)).setup().get();
        waitFor(() -> activity.audioAdapter.getItems().size() == 3);
        // Asserted again because waitFor returns without failing on timeout.
        assertEquals(3, activity.audioAdapter.getItems().size());

        activity.findViewById(R.id.btnSearch).performClick();
        ((android.widget.EditText) activity.findViewById(R.id.edtSearch)).setText("two");
        waitFor(() -> activity.audioAdapter.getItems().size() == 1);
        List<Object> found = activity.audioAdapter.getItems();
        assertEquals(1, found.size());
        assertEquals(two, ((Audio) found.get(0)).getUrl());

        RecyclerView list = activity.findViewById(R.id.rvAudio);
        // Lets the list lay out the filtered row; without it the view holder at position 0 can be
        // null.
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 8000; next == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            // Each round advances the looper by a full second.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(GarsaTecActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(two, next.getStringExtra("arg_video"));
    }
}
