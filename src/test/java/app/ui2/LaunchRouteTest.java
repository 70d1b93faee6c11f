/*
 * Starts the launcher activity and reports the class of the first screen it opens. One test runs
 * with fresh preferences and the other with saved flags that mark a returning user. The flags are
 * written before the activity is built, so the route decision sees them.
 */
package app.ui2;

import android.content.Intent;

import com.torvozo.videovoicechanger.valsavia.ui.launch.LaunchActivity;
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The start: App.onCreate, the launcher's splash, then LaunchRouteJob's route.
@RunWith(RobolectricTestRunner.class)
public class LaunchRouteTest {
    // The splash waits for its interstitial up to 5 s of System.currentTimeMillis, which is real
    // time for app code, so the looper is run until then.
    private String routeAfterSplash() throws InterruptedException {
        // setup runs create, start and resume, so the splash timer is already running when the
        // loop begins.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = null;
        // Each pass advances looper time by 1 s and sleeps 100 ms of real time, giving up after 8
        // s. If nothing has started by then, next stays null and the return line fails the test.
        for (long end = System.currentTimeMillis() + 8000; next == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensTheLanguagePicker() throws Exception {
        assertEquals("com.torvozo.videovoicechanger.valsavia.ui.setting.LanguageActivity", routeAfterSplash());
    }

    @Test
    public void aReturningUserPastThePermissionScreenGoesHome() throws Exception {
        // Mode 0 is a private preferences file, and commit writes synchronously, so the flags are
        // stored before the splash reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_preferences_app", 0).edit()
                .putBoolean("is_first_time_open_app", false)
                .putBoolean("show_permission_screen", false)
                .commit();
        assertEquals(MainActivity.class.getName(), routeAfterSplash());
    }
}
