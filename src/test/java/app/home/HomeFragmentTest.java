/*
 * Opens Home through StudioListsTest.openHome and checks navigation by reading, from the
 * Robolectric shadow, the activity each action started. Permissions are granted up front where a
 * button would otherwise ask. The started-activity queue is drained before a click, so the next
 * intent read belongs to that click. The update test turns on the remote switch in preferences and
 * a test hook on AppUpdateManager, and switches the hook off again in finally.
 */
package app.home;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import app.ui.audio.StudioListsTest;
import app.ui.dialog.UpgradeVersionDialog;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity;
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioV2Activity;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// Each Home button opens the screen its HomeCallback / HomeNavigationAction case names; right after
// the user allows the audio access New project asks for, its answer (HomePermissionCallback case 2)
// opens the audio picker v2; the update check offers a newer version in the store.
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any click so no button stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity home = StudioListsTest.openHome(app);
        // LinkedHashMap keeps click order; map equality then compares every button with its
        // screen, and a button that started nothing records null.
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("btnNewProject", "CreateProjectActivity");
        expected.put("btnTts", "TextToSpeechActivity");
        expected.put("btnVideoToAudio", "SelectVideoActivity");
        expected.put("btnRecording", "RecordActivity");
        expected.put("btnCamera", "RecordVideoActivity");
        Map<String, String> opened = new LinkedHashMap<>();
        for (String id : expected.keySet()) {
            // Buttons are looked up by their resource names, the keys of the map.
            home.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName())).performClick();
            StudioListsTest.idle();
            Intent next = shadowOf(home).getNextStartedActivity();
            String name = next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
            // Only the simple class name, after the last dot, is kept.
            opened.put(id, name == null ? null : name.substring(name.lastIndexOf('.') + 1));
            // The debounced buttons take one click a second.
            Thread.sleep(1100);
        }
        assertEquals(expected, opened);
    }

    @Test
    public void newProjectsFreshAllowOpensTheAudioPickerV2() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity home = StudioListsTest.openHome(app);
        while (shadowOf(home).getNextStartedActivity() != null) ;
        home.findViewById(R.id.btnNewProject).performClick();
        StudioListsTest.idle();
        // The user taps "allow" on the request the click made.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Answered by hand because Robolectric shows no system dialog; the grant above makes later
        // permission checks agree with this result.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        StudioListsTest.idle();
        assertEquals(SelectAudioV2Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckOffersTheStoresNewerVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The remote switch on (as the config fetch, done first, stores it) and a newer version in the store.
        StudioListsTest.idle();
        app.getSharedPreferences("shared_preferences_app", 0).edit().putBoolean("is_upgrade_app", true).commit();
        AppUpdateManager.setUpdateAvailableForTest(true);
        try {
            MainActivity home = StudioListsTest.openHome(app);
            while (shadowOf(home).getNextStartedActivity() != null) ;
            // The dialog is looked up in the Home fragment's child manager, tagged with its class
            // name.
            Fragment homeTab = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
            ((UpgradeVersionDialog) homeTab.getChildFragmentManager().findFragmentByTag(UpgradeVersionDialog.class.getName())).getBinding().btnUpgrade.performClick();
            StudioListsTest.idle();
            // The upgrade button opens the store through a market: URI.
            assertEquals("market", shadowOf(home).getNextStartedActivity().getData().getScheme());
        } finally {
            AppUpdateManager.setUpdateAvailableForTest(false);
        }
    }
}
