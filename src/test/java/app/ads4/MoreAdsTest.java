/*
 * Starts Home as a returning user with consent already given, then checks the results the app
 * leaves in views, in preferences and in Adjust's list of sent events. Each test tears down its
 * own activities. Waits are bounded loops that idle the main looper until a condition holds or
 * time runs out. The remote-config test puts a JSON value into the fetch cache, activates it and
 * calls the fetch listener by hand, so no network is involved.
 */
package app.ads4;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ads5.ConsentManager;
import app.binding.ShimmerLayoutBinding;
import app.core.ConfigFetchListener;
import com.adjust.sdk.Adjust;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Tasks;
import com.torvozo.videovoicechanger.valsavia.ui.App;
import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity;
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import firebase.FirebaseApp;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;
import app.storage.ConfigDefaults;
import androidx.startup.InitializationProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

// The ads AdsTest leaves out: Home's banner, the cross-promotion line of the remote config, the
// app-open ad on coming back to the app, and revenue reaching Adjust.
@RunWith(RobolectricTestRunner.class)
public class MoreAdsTest {
    private Application app;

    // A returning user who answered the consent form at the splash.
    @Before
    public void returningUser() {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so Home reads these values as a returning user's.
        app.getSharedPreferences("shared_preferences_app", 0).edit().putBoolean("is_first_time_open_app", false)
                .putBoolean("show_permission_screen", false).commit();
        // Gathered here because these tests open Home directly and skip the splash.
        ConsentManager.Companion.getInstance(app).gatherConsent(app);
    }

    private ActivityController<MainActivity> home() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // A second of looper time lets the first ad loads finish before a test looks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    @Test
    public void homeShowsItsBanner() {
        ActivityController<MainActivity> home = home();
        ShimmerLayoutBinding slot = home.get().getBannerAdBinding();
        assertEquals(View.VISIBLE, slot.rootView.getVisibility());
        assertEquals(View.GONE, slot.shimmerFrameLayout.getVisibility());
        // The banner's AdView is the slot's last child, under the now hidden shimmer.
        assertTrue(slot.rootView.getChildAt(slot.rootView.getChildCount() - 1) instanceof AdView);
        home.pause().stop().destroy();
    }

    @Test
    public void theIntroducedAppOfTheConfigShowsOnItsScreen() throws Exception {
        // The config as Firebase would serve it: one app for the music screen, one switched off.
        String introduction = "{\"event\":\"e\",\"pack\":[{\"locale\":\"default\",\"apps\":["
                + "{\"app_id\":\"com.example.off\",\"introduction\":0,\"display_content\":\"Off\",\"on_screen\":\"select_music_screen\"},"
                + "{\"app_id\":\"com.example.on\",\"introduction\":1,\"display_content\":\"Try our recorder\",\"on_screen\":\"select_music_screen\"}]}]}";
        RemoteConfig config = ((RemoteConfigComponent) FirebaseApp.Companion.getInstance().get(RemoteConfigComponent.class)).defaultInstance();
        config.getFetcher().getCache().put(new ConfigDefaults(new JSONObject().put("introduction", introduction), System.currentTimeMillis()));
        // Activating the cached value makes it the live config, as a completed fetch would.
        config.activate();
        // Called by hand with a successful task so the app handles the config as it does after a
        // real fetch.
        new ConfigFetchListener(0, (App) app, config).onComplete(Tasks.forResult(true));
        // Waits up to 5 s until the repository holds an entry for the music screen under the
        // default locale.
        for (long end = System.currentTimeMillis() + 5000; ((App) app).getIntroducerRepository().loadScreen("default", "select_music_screen") == null
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle();
        }
        ActivityController<CreateProjectActivity> screen = Robolectric.buildActivity(CreateProjectActivity.class,
                new Intent(app, CreateProjectActivity.class)).setup();
        TextView intro = screen.get().findViewById(R.id.tvIntroApp);
        // The intro line may fill in after setup, so the looper is idled until it shows or 5 s
        // pass.
        for (long end = System.currentTimeMillis() + 5000; intro.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, intro.getVisibility());
        // Only the entry with introduction 1 appears; the entry set to 0 is not shown.
        assertEquals("Try our recorder", intro.getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    public void comingBackToTheAppShowsAnAppOpenAd() {
        // A device's startup provider hooks the process lifecycle to the app before it starts;
        // Robolectric runs no manifest provider, so the test does.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // The first start loads the app-open ad; leaving and coming back shows it.
        ActivityController<MainActivity> home = home();
        home.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Leaving alone shows no ad, so the stamp is still 0.
        assertEquals(0, app.getSharedPreferences("shared_preferences_app", 0).getLong("show_last_time_open_ad", 0));
        home.restart().start().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(app.getSharedPreferences("shared_preferences_app", 0).getLong("show_last_time_open_ad", 0) > 0);
        home.pause().stop().destroy();
    }

    @Test
    public void aShownAdReportsItsRevenueToAdjust() {
        ActivityController<MainActivity> home = home();
        // Baseline, so events sent before this test do not count.
        int before = Adjust.getSentForTest().size();
        // The first job loads the interstitial the second one shows.
        home.get().executeWithAd(() -> kotlin.Unit.INSTANCE);
        shadowOf(getMainLooper()).idle();
        home.get().executeWithAd(() -> kotlin.Unit.INSTANCE);
        shadowOf(getMainLooper()).idle();
        // The app reports the shown ad's revenue as 0.0 USD from the AdMob network.
        assertTrue(Adjust.getSentForTest().subList(before, Adjust.getSentForTest().size())
                .contains("ad revenue admob_sdk 0.0 USD network AdMob Network"));
        home.pause().stop().destroy();
    }
}
