/*
 * Builds a media library from generated files, opens the new project screen and checks its tabs.
 * Files are made with ffmpeg in a temporary folder and registered through MediaStoreProvider.
 * Media read permissions are granted before the activity is built, so its first query can return
 * the files. Because loading runs off the main thread, waitFor idles the looper until a condition
 * holds, and each check follows a wait. The first test counts tracks and folders, then types a
 * search and checks the filtered row and its highlight; the second checks the video grid and its
 * pick action.
 */
package com.torvozo.videovoicechanger.valsavia.ui.createProject;

import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.videovoicechanger.valsavia.ui.model.Audio;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import app.audio.editor.AudioFragment;
import app.audio.pages.TracksFragment;
import app.ui.valsavia.SelectVideoFragment;
import com.torvozo.videovoicechanger.valsavia.ui.model.Video;
import com.torvozo.videovoicechanger.valsavia.ui.selectvideo.SelectVideoActivity;
import android.widget.TextView;
import app.model2.PathAlbum;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Home's "new project" (HomeNavigationAction 0): the tracks tab lists the device's audio, the folder tab its folders, the name field searches.
@RunWith(RobolectricTestRunner.class)
public class CreateProjectActivityTest {
    /**
     * The rule creates a fresh folder for each test and deletes it afterwards, so generated media
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a 1 s 440 Hz tone. ffmpeg picks the output format from the extension, so .mp3 and
     * .wav names give files of those types. The call waits for ffmpeg to exit.
     */
    private File audio(File dir, String name) throws Exception {
        File out = new File(dir, name);
        new ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=1", out.getPath())
                .inheritIO().start().waitFor();
        return out;
    }

    // The library loads on background dispatchers; the pages fill on the main looper.
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Returns quietly after 8 s of real time even if the condition never held; the assertions
        // that follow report the failure.
        for (long end = System.currentTimeMillis() + 8000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void tracksAndFoldersListTheDevicesAudioAndTheNameFieldSearchesThem() throws Exception {
        MediaStoreProvider store = MediaStoreProvider.install();
        File music = tmp.newFolder("Music");
        store.addFile(audio(music, "song_one.mp3"));
        // The path the store records for song_two.wav is kept to compare with the search result.
        String two = store.addFile(audio(music, "song_two.wav")).getPath();
        store.addFile(audio(tmp.newFolder("Podcasts"), "talk.mp3"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        CreateProjectActivity activity = Robolectric.buildActivity(CreateProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateProjectActivity.class)).setup().get();
        AudioFragment library = (AudioFragment) activity.getSupportFragmentManager().findFragmentById(R.id.firstTabContent);
        // The first page may be replaced before its adapter fills, so the wait checks the page's
        // type and its item count together.
        waitFor(() -> library.pages.get(0) instanceof TracksFragment && ((TracksFragment) library.pages.get(0)).audioAdapter.getItems().size() == 3);
        TracksFragment tracks = (TracksFragment) library.pages.get(0);
        assertEquals(3, tracks.audioAdapter.getItems().size());
        waitFor(() -> activity.getViewModel().getAudioItems().getValue() != null);
        List<PathAlbum> folders = activity.getViewModel().getAudioItems().getValue();
        // Folder names are sorted because their load order is not part of the check.
        assertEquals(List.of("Music", "Podcasts"), folders.stream().map(f -> f.getName().toString()).sorted().toList());

        // The name field's container is clicked before any text is typed.
        activity.findViewById(R.id.layoutName).performClick();
        ((EditText) activity.findViewById(R.id.edtName)).setText("two");
        // "two" matches only song_two.wav, so the list must narrow from three tracks to one.
        waitFor(() -> tracks.audioAdapter.getItems().size() == 1);
        assertEquals(1, tracks.audioAdapter.getItems().size());
        assertEquals(two, ((Audio) tracks.audioAdapter.getItems().get(0)).getUrl());
        // The row shows the name with the match in a colour that reads on the screen's ground.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = ((RecyclerView) tracks.requireView().findViewById(R.id.rvAudio)).getChildAt(0);
        TextView name = row.findViewById(R.id.tvAudioName);
        assertEquals("song_two.wav", name.getText().toString());
        // The row's views this adapter leaves alone show no words.
        assertEquals("", ((TextView) row.findViewById(R.id.tvName)).getText().toString() + ((TextView) row.findViewById(R.id.tvDuration)).getText());
        // In "song_two.wav", s, o, n, g and _ take positions 0 to 4, so the span over characters 5
        // to 8 covers "two".
        ForegroundColorSpan match = ((Spanned) name.getText()).getSpans(5, 8, ForegroundColorSpan.class)[0];
        // The ground is the theme's colorBackground, with 0 as the fallback if the attribute is
        // unset.
        TypedArray ground = activity.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        // 4.5:1 is the WCAG minimum contrast for normal text.
        assertTrue(ColorUtils.calculateContrast(match.getForegroundColor(), ground.getColor(0, 0)) >= 4.5);
    }

    // The video tab: the device's videos in a grid under the first album's name; its pick action opens the video picker.
    @Test
    public void videoTabListsTheDevicesVideosUnderTheAlbumName() throws Exception {
        MediaStoreProvider store = MediaStoreProvider.install();
        File clip = new File(tmp.newFolder("Movies"), "clip.mp4");
        // testsrc makes a 1 s, 160x120 pattern video at 10 frames per second, small enough to
        // encode quickly.
        new ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=10", clip.getPath())
                .inheritIO().start().waitFor();
        String path = store.addFile(clip).getPath();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        CreateProjectActivity activity = Robolectric.buildActivity(CreateProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateProjectActivity.class)).setup().get();
        activity.findViewById(R.id.secondTab).performClick();
        SelectVideoFragment videos = (SelectVideoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.secondTabContent);
        // Only Video items count, since the adapter's list may hold entries of other types.
        waitFor(() -> videos.getAdapter().getItems().stream().anyMatch(v -> v instanceof Video));
        assertEquals(List.of(path), videos.getAdapter().getItems().stream().filter(v -> v instanceof Video).map(v -> ((Video) v).getUrl()).toList());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView grid = videos.requireView().findViewById(R.id.rcvVideo);
        // The grid has children only once it has a layout manager and has laid out after the short
        // idle.
        assertTrue(grid.getLayoutManager() != null && grid.getChildCount() > 0);
        // The album spinner is read as a TextView and must show the recent-added label.
        assertEquals(activity.getString(R.string.recent_added), ((TextView) videos.requireView().findViewById(R.id.powerSpinner)).getText().toString());

        activity.findViewById(R.id.secondTabAction).performClick();
        assertEquals(SelectVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.finish();
    }
}
