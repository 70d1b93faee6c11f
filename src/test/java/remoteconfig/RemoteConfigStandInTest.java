package remoteconfig;

import android.app.Application;
import android.os.Looper;

import app.storage.ConfigDefaults;
import app.storage.ConfigFetcher;
import app.storage.FetchRunnable;
import builders.ConfigBuilder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import firebase.FirebaseApp;
import handlers.ConfigSuccessHandler;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import startup.ApplicationStartup;
import tasks.ConfigSettingsTask;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Runs App.onCreate's Remote Config chain on the stand-in: with no server the defaults become the active values.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigStandInTest {
    @Test
    public void defaultsBecomeActiveWithoutAServer() throws Exception {
        RemoteConfig remoteConfig = FirebaseApp.Companion.getInstance().get(RemoteConfigComponent.class).defaultInstance();
        RemoteConfigSettings settings = new RemoteConfigSettings();
        settings.setMinimumFetchIntervalSeconds(3600L);
        Tasks.call(remoteConfig.getExecutor(), new ConfigSettingsTask(1, remoteConfig, settings));

        Map<String, String> defaults = new HashMap<>();
        defaults.put("min_time_gap_key", "5000");
        defaults.put("inter_splash_on_off", "true");
        ConfigBuilder builder = ConfigDefaults.Companion.newBuilder();
        builder.setJson(new JSONObject(defaults));
        remoteConfig.getDefaultsCache().put(builder.build()).onSuccessTask(ApplicationStartup.INSTANCE, new ConfigSuccessHandler(29));

        ConfigFetcher fetcher = remoteConfig.getFetcher();
        Task<Boolean> done = fetcher.getCache().get()
                .continueWithTask(fetcher.getExecutor(), new FetchRunnable(fetcher, 3600L, new HashMap<>()))
                .onSuccessTask(ApplicationStartup.INSTANCE, new ConfigActivation(0))
                .onSuccessTask(remoteConfig.getExecutor(), new ConfigActivationListener(remoteConfig));
        for (int i = 0; i < 200 && !done.isComplete(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.isSuccessful());
        assertTrue(done.getResult());
        assertEquals(5000L, remoteConfig.getLong("min_time_gap_key"));
        assertTrue(remoteConfig.getBoolean("inter_splash_on_off"));
        assertFalse(remoteConfig.getBoolean("monetization_key"));
        assertEquals(3600L, fetcher.getMetadata().getPreferences().getLong("minimum_fetch_interval_in_seconds", 0L));
    }
}
