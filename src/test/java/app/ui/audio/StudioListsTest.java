/*
 * Robolectric tests that drive the home screen's saved-audio and saved-video lists through real
 * files. Each test writes files with save, opens home with openHome, acts through the adapters'
 * callbacks and the dialogs they open, then checks both the folder on disk and the names the list
 * holds. Any step that changes the lists is followed by idle, because the folders are read off the
 * main thread. openHome clears the first-open flag in the app's preferences before building the
 * activity. The last test runs the video effect screen while home is stopped, then restarts home
 * to check the list on return.
 */
package app.ui.audio;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoListAdapter;
import app.audio.StorageManager;
import app.ui.base.ItemsListener;
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivityTest;
import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2;
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity;
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio;
import com.torvozo.videovoicechanger.valsavia.ui.model.Video;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import navigation.VideoEffectNavigator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

// The Home tab's studio lists read the app's output folders: Ringtones/<app> for audios, Music/<app> for videos.
@RunWith(RobolectricTestRunner.class)
public class StudioListsTest {
    @Test
    public void homeListsTheSavedFilesNewestFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StorageManager storage = new StorageManager(app);
        // older.mp3 is stamped 1,000,000 ms and newer.mp3 2,000,000 ms, so newest-first order
        // expects newer.mp3 at index 0 of the audio list.
        save(storage.getRingtoneDir(), "older.mp3", 1_000_000L);
        save(storage.getRingtoneDir(), "newer.mp3", 2_000_000L);
        // The video goes to the recording folder, which feeds rvMyVideo, not the ringtone folder.
        save(storage.getRecordingDir(), "clip.mp4", 1_000_000L);
        MainActivity activity = openHome(app);
        assertEquals(Arrays.asList("newer.mp3", "older.mp3"), names(activity.findViewById(R.id.rvMyAudio)));
        assertEquals(Arrays.asList("clip.mp4"), names(activity.findViewById(R.id.rvMyVideo)));
        View list = activity.findViewById(R.id.rvMyAudio);
        // The empty view is found under the list's parent; with files present it must be GONE.
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.layoutEmptyData).getVisibility());
    }

    @Test
    public void emptyFolderShowsTheEmptyView() throws Exception {
        // No save call here, so the audio folder holds nothing and the adapter has no items.
        MainActivity activity = openHome(RuntimeEnvironment.getApplication());
        View list = activity.findViewById(R.id.rvMyAudio);
        assertEquals(new ArrayList<String>(), names(list));
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.layoutEmptyData).getVisibility());
    }

    @Test
    public void renameFromTheMoreMenuRenamesTheFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String dir = new StorageManager(app).getRingtoneDir();
        save(dir, "voice.mp3", 1_000_000L);
        MainActivity activity = openHome(app);
        rename(activity, "renamed");
        // Only the base name is typed; the .mp3 extension is kept, so the folder then holds
        // renamed.mp3 alone.
        assertEquals(Arrays.asList("renamed.mp3"), Arrays.asList(new File(dir).list()));
        assertEquals(Arrays.asList("renamed.mp3"), names(activity.findViewById(R.id.rvMyAudio)));
    }

    @Test
    public void renameToAnEmptyNameAsksForAName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String dir = new StorageManager(app).getRingtoneDir();
        save(dir, "voice.mp3", 1_000_000L);
        rename(openHome(app), "");
        // An empty name is refused with a toast, and the file keeps its old name.
        assertEquals(app.getString(R.string.please_enter_file_name), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("voice.mp3"), Arrays.asList(new File(dir).list()));
    }

    // The row's more button: the action menu, then its rename entry, then the name dialog
    private static void rename(MainActivity activity, String name) throws Exception {
        // Item 0 is the only saved file in each test that calls this, so the menu acts on it.
        ui.adapter.MyAudioAdapter adapter = (ui.adapter.MyAudioAdapter) ((RecyclerView) activity.findViewById(R.id.rvMyAudio)).getAdapter();
        adapter.onMoreClick.invoke(adapter.getItems().get(0));
        // The menu dialog is shown through the main looper, so the looper is idled before the
        // latest dialog is read.
        shadowOf(getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(getMainLooper()).idle();
        android.app.AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.EditText) shadowOf(rename).getView()).setText(name);
        rename.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // idle, not a bare looper idle, because the rename and the reread of the folder finish off
        // the main thread.
        idle();
    }

    @Test
    public void deleteFromAVideosMoreMenuRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String dir = new StorageManager(app).getRecordingDir();
        save(dir, "clip.mp4", 1_000_000L);
        MainActivity activity = openHome(app);
        RecyclerView list = activity.findViewById(R.id.rvMyVideo);
        VideoListAdapter adapter = (VideoListAdapter) list.getAdapter();
        // The row's more button: share, then delete
        adapter.getFirstSettings().invoke(adapter.getItems().get(0));
        shadowOf(getMainLooper()).idle();
        // Item 0 is share; it only starts a chooser, so the file stays and the same menu is opened
        // again below for delete.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The file goes out through the app's FileProvider, not as a file:// uri.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent's stream uri must use
        // the content scheme.
        assertEquals("content", shared.getScheme());
        adapter.getFirstSettings().invoke(adapter.getItems().get(0));
        shadowOf(getMainLooper()).idle();
        // Item 1 is delete; the test clicks no confirmation, and idle then waits for the folder to
        // be reread.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals(0, new File(dir).list().length);
        assertEquals(new ArrayList<String>(), names(list));
    }

    @Test
    public void multiSelectDeleteAsksThenRemovesTheFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String dir = new StorageManager(app).getRingtoneDir();
        save(dir, "one.mp3", 1_000_000L);
        save(dir, "two.mp3", 2_000_000L);
        MainActivity activity = openHome(app);
        RecyclerView list = activity.findViewById(R.id.rvMyAudio);
        ui.adapter.MyAudioAdapter adapter = (ui.adapter.MyAudioAdapter) list.getAdapter();
        // A long press opens the multi-select screen; select all, then delete asks first.
        adapter.onItemLongClick.invoke(adapter.getItems().get(0));
        idle();
        // The fragment is looked up by its tag after idle has let the transaction run.
        app.multiedit.MultiAudioFragment multi = (app.multiedit.MultiAudioFragment)
                activity.getSupportFragmentManager().findFragmentByTag("MultiAudioFragment");
        // Its empty view stays hidden while it lists files.
        assertFalse(multi.requireView().findViewById(R.id.noDataView).isShown());
        multi.requireView().findViewById(R.id.tvSelect).performClick();
        multi.requireView().findViewById(R.id.btnDelete).performClick();
        shadowOf(getMainLooper()).idle();
        // Delete only opens the confirm dialog, so both files are still on disk at this point.
        assertEquals(2, new File(dir).list().length);
        androidx.fragment.app.Fragment ask = multi.getChildFragmentManager().findFragmentByTag("DeleteConfirmDialogFragment");
        // btnYes confirms; then both files go and the home list shows its empty view.
        ask.requireView().findViewById(R.id.btnYes).performClick();
        idle();
        assertEquals(0, new File(dir).list().length);
        assertEquals(new ArrayList<String>(), names(list));
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.layoutEmptyData).getVisibility());
    }

    @Test
    public void audioSavedWhileHomeIsAwayShowsOnReturn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("shared_preferences_app", 0).edit().putBoolean("is_first_time_open_app", false).commit();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Home is paused and stopped, not destroyed, so the later restart brings back the same
        // instance and tests its refresh on resume.
        home.pause().stop();
        // Home's "video to audio": the effect screen saves the video's sound into the audio folder.
        File clip = new File(app.getCacheDir(), "clip.mp4");
        // Builds a 2 s clip with a 160x120 test picture at 10 fps and a sine audio track;
        // -shortest ends the file at the shorter input.
        AudioEffectActivityTest.ffmpeg("-f", "lavfi", "-i",
                "testsrc=duration=2:size=160x120:rate=10", "-f", "lavfi", "-i", "sine=duration=2", "-shortest", clip.getPath());
        ActivityController<VideoEffectActivity2> effect = Robolectric.buildActivity(VideoEffectActivity2.class,
                VideoEffectNavigator.newIntent(app, clip.getPath())).setup();
        // Polls for up to 20 s of wall time, each pass sleeping 100 ms and running 300 ms of
        // looper time, until the effect screen's view model reports a current path.
        for (long end = System.currentTimeMillis() + 20000; effect.get().getVideoViewModel().getCurrentPath() == null
                && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        effect.pause().stop().destroy();
        home.restart().resume();
        idle();
        // The saved audio takes the clip's base name with an mp3 extension.
        assertEquals(Arrays.asList("clip.mp3"), names(home.get().findViewById(R.id.rvMyAudio)));
    }

    /**
     * Writes 64 zero bytes so the file is not empty, then sets the modification time that the
     * newest-first order is checked against.
     */
    public static void save(String dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        // Creates the output folder so save works before the app has made it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        file.setLastModified(modified);
    }

    public static MainActivity openHome(Application app) throws Exception {
        // The flag is committed before setup, so the activity already reads it when it is created.
        app.getSharedPreferences("shared_preferences_app", 0).edit().putBoolean("is_first_time_open_app", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs 30 passes of 100 ms real sleep plus 100 ms of looper time, about 3 s in all.
     */
    public static void idle() throws Exception {
        // The folders are read on the IO dispatcher; the lists fill on the main looper.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Reads the adapter's items, not its views, keeping Audio and Video names in adapter order and
     * skipping any other item type.
     */
    public static List<String> names(View list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((ItemsListener) ((RecyclerView) list).getAdapter()).getItems()) {
            if (item instanceof Audio) names.add(((Audio) item).getName());
            if (item instanceof Video) names.add(((Video) item).getName());
        }
        return names;
    }
}
