/*
 * Drives the whole app under Robolectric and checks when ads load, show and unlock. Each test
 * either starts as a returning user through launchToHome or builds the effect screen directly. It
 * then advances the main looper and real time together, because ad loads and the native manager's
 * top-ups finish on other threads. The fields splashAdLoaded and girlId carry results out of the
 * helpers for the tests to assert on. The preferences file shared_preferences_app is read back to
 * see what the app recorded: the last interstitial time, a pending unlock id and premium status.
 */
package app.ads4;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.interstitial.InterstitialAdLoader;
import app.ads5.ConsentManager;
import audio.preset.PresetSettings;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.BlankFullScreenAd;
import com.torvozo.videovoicechanger.valsavia.base.ads.native_ad.BigNativeTemplate;
import com.torvozo.videovoicechanger.valsavia.ui.App;
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity;
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivityTest;
import com.torvozo.videovoicechanger.valsavia.ui.launch.LaunchActivity;
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import evnorio.EffectFragment;
import navigation.AudioEffectNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

// Ads over the SDK stand-ins: the splash interstitial, Home's native slot, an in-screen
// interstitial, the rewarded effect unlock, and a paying user who gets none.
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * ORed in on every poll, so a load seen once, before the ad is shown and taken out, stays
     * recorded.
     */
    private boolean splashAdLoaded;
    /**
     * Set by unlockWithRewardedAd so the closed-early test can compare the pending id with the
     * preset it asked to unlock.
     */
    private int girlId;

    // A returning user's start: the splash (which gathers consent) runs until it opens Home.
    private MainActivity launchToHome() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Skips onboarding and the permission screen so the splash goes straight to Home; commit
        // writes synchronously, so the values are in place before the splash reads them.
        app.getSharedPreferences("shared_preferences_app", 0).edit().putBoolean("is_first_time_open_app", false)
                .putBoolean("show_permission_screen", false).commit();
        ActivityController<LaunchActivity> splash = Robolectric.buildActivity(LaunchActivity.class).setup();
        InterstitialAdLoader loader = splash.get().interstitialSplashManager;
        Intent next = null;
        // Polls for up to 8 s of wall time, advancing the looper 500 ms and sleeping 100 ms per
        // round so background loads can land; it stops at the first activity the splash starts.
        for (long end = System.currentTimeMillis() + 8000; next == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            splashAdLoaded |= loader.getInterstitialAd() != null;
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Shown ads are taken out of the loader; the route goes on from their dismissal.
        assertNull(loader.getInterstitialAd());
        // Home starts before the splash goes, so the app never leaves the foreground (no app-open ad).
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        splash.pause().stop().destroy();
        // A second of looper time lets Home's first loads settle before the caller inspects it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    @Test
    public void splashShowsItsInterstitialAndHomeItsNativeAd() throws Exception {
        MainActivity home = launchToHome();
        assertTrue(splashAdLoaded);
        // Home's first native slot must hold a loaded ad and show its ad view.
        BigNativeTemplate slot = home.findViewById(R.id.layoutAds1);
        assertTrue(slot.isAdLoaded());
        assertEquals(View.VISIBLE, slot.getBinding().nativeAdView.getVisibility());
    }

    // The native-ad manager logs this each time it is asked to top its ads up.
    private static long checksAndLoads() {
        // Counts every matching line logged so far, so callers subtract an earlier count to keep
        // only new ones.
        return ShadowLog.getLogsForTag("log_test_123").stream().filter(l -> l.msg.equals("check and load")).count();
    }

    // Home takes an ad whenever the manager reports its loads; over it the effect screen's own
    // top-up must not set the two reloading each other for ever.
    @Test
    public void homeUnderTheEffectScreenTakesItsAdOnce() throws Exception {
        MainActivity home = launchToHome();
        File input = new File(home.getCacheDir(), "voice.wav");
        AudioEffectActivityTest.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=2", input.getAbsolutePath());
        ActivityController<AudioEffectActivity> screen = Robolectric.buildActivity(
                AudioEffectActivity.class, AudioEffectNavigator.newIntent(home, input.getAbsolutePath())).setup();
        // Baseline taken after the screen is set up, so only top-ups during the wait below are
        // counted.
        long checks = checksAndLoads();
        // Three seconds of the screen; the manager tops up on a background dispatcher meanwhile.
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(100);
        }
        // A few top-ups in about three seconds pass, but a repeating cycle of reloads fails the
        // bound of five.
        assertTrue(checksAndLoads() - checks < 5);
        screen.pause().stop().destroy();
    }

    @Test
    public void anInterstitialRunsTheJobOnlyOnceDismissed() throws Exception {
        MainActivity home = launchToHome();
        // Arrays let the lambdas set flags, since a captured local must be effectively final.
        boolean[] ran = new boolean[2];
        // The first job finds no ad yet: it runs at once and the manager loads one for the next.
        home.executeWithAd(() -> ran[0] = true);
        assertTrue(ran[0]);
        // The load the first job started completes here.
        shadowOf(getMainLooper()).idle();
        home.executeWithAd(() -> ran[1] = true);
        // An ad is ready now, so the job waits behind it.
        assertFalse(ran[1]);
        shadowOf(getMainLooper()).idle();
        assertTrue(ran[1]);
        // Showing the ad stamped its time into the preferences.
        assertTrue(home.getSharedPreferences("shared_preferences_app", 0).getLong("show_last_time_inter_none_reward", 0) > 0);
        // An ad held for an hour is not shown: the job runs at once and a fresh ad is loaded for the next.
        InterstitialManager manager = home.nonRewardInter;
        assertNotNull(manager.getAd());
        // Ages the held ad by an hour, 3,600,000 ms.
        manager.setLoadedTime(System.currentTimeMillis() - 3600000);
        // The gaps between two shown ads have passed.
        home.getSharedPreferences("shared_preferences_app", 0).edit().remove("show_last_time_inter_none_reward").commit();
        // The gap is reset in both places it is kept here: the preferences and the manager's gate.
        manager.getAdState().setLastAdTime(0);
        boolean[] later = new boolean[2];
        home.executeWithAd(() -> later[0] = true);
        // The stale ad is passed over, so this job runs without waiting.
        assertTrue(later[0]);
        shadowOf(getMainLooper()).idle();
        home.executeWithAd(() -> later[1] = true);
        assertFalse(later[1]);
        shadowOf(getMainLooper()).idle();
        assertTrue(later[1]);
    }

    // Asks to unlock the girl preset with a rewarded ad, then watches it through or closes it early;
    // returns the effect id still waiting to be unlocked (-1: unlocked).
    private int unlockWithRewardedAd(boolean closedEarly) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Consent is gathered directly because this path skips the splash.
        ConsentManager.Companion.getInstance(context).gatherConsent(context);
        File input = new File(context.getCacheDir(), "voice.wav");
        // ffmpeg writes two seconds of a 440 Hz sine as the input recording.
        AudioEffectActivityTest.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=2", input.getAbsolutePath());
        ActivityController<AudioEffectActivity> screen = Robolectric.buildActivity(
                AudioEffectActivity.class, AudioEffectNavigator.newIntent(context, input.getAbsolutePath())).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        EffectFragment effects = null;
        // The last EffectFragment found is kept; if there is none, effects stays null.
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof EffectFragment) effects = (EffectFragment) f;
        }
        PresetSettings girl = screen.get().getViewModel().getVoiceEffectRepository().getEffectsProvider().getGirl();
        effects.showUnlockDialog(girl);
        shadowOf(getMainLooper()).idle();
        // The dialog preloaded the ad.
        assertNotNull(screen.get().getViewModel().getVoiceEffectRepository().getRewardUnlockEffect().getPreloader().getRewardedAd());
        BlankFullScreenAd.setClosedEarlyForTest(closedEarly);
        try {
            // The unlock dialog's watch button
            effects.showRewardedAd();
            shadowOf(getMainLooper()).idle();
        } finally {
            // Reset in finally so later tests get a watched-through ad even if this one throws.
            BlankFullScreenAd.setClosedEarlyForTest(false);
        }
        girlId = girl.getId();
        // -1 is the default, so an absent key reads as nothing waiting.
        int waiting = context.getSharedPreferences("shared_preferences_app", 0).getInt("key_save_request_unlock_effect", -1);
        screen.pause().stop().destroy();
        return waiting;
    }

    @Test
    public void aRewardedAdUnlocksOnlyWhenWatchedThrough() throws Exception {
        // Watched through, so no effect id is left waiting.
        assertEquals(-1, unlockWithRewardedAd(false));
    }

    @Test
    public void aRewardedAdClosedEarlyUnlocksNothing() throws Exception {
        int waiting = unlockWithRewardedAd(true);
        // Closed early, so the girl preset's id stays saved as the pending unlock.
        assertEquals(girlId, waiting);
    }

    @Test
    public void aPayingUserSeesNoAds() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Billing reports an owned yearly purchase; the call without arguments in finally clears
        // it.
        BillingClient.setOwnedForTest("yearly");
        try {
            app.billingRepository.refresh();
            // Loops until the purchase marks the user premium or 5 s pass; Thread.yield between
            // idles lets the billing work run.
            for (long end = System.currentTimeMillis() + 5000; !app.sharePref.isPremium() && System.currentTimeMillis() < end; Thread.yield()) {
                shadowOf(getMainLooper()).idle();
            }
        } finally {
            BillingClient.setOwnedForTest();
        }
        assertTrue(app.sharePref.isPremium());
        MainActivity home = launchToHome();
        // The splash loader never held an ad, so the flag stays false.
        assertFalse(splashAdLoaded);
        BigNativeTemplate slot = home.findViewById(R.id.layoutAds1);
        assertFalse(slot.isAdLoaded());
        // The native manager fetched nothing for a premium user.
        assertTrue(app.nativeManager.getAds().isEmpty());
    }
}
