/*
 * Drives the paywall against the billing client and checks what reaches the premium flag. The
 * texts helper collects every text in a plan's view tree, so the price checks need not know the
 * layout. The first test opens the paywall through NavigationHelper's intent, reads the plan
 * prices, picks the monthly plan and buys. The second marks a yearly subscription as owned,
 * refreshes the app's billing repository, and waits for the premium flag and the ad manager to
 * follow.
 */
package com.torvozo.videovoicechanger.valsavia.ui.billing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.navigation.NavigationHelper;
import com.android.billingclient.api.BillingClient;
import com.torvozo.videovoicechanger.valsavia.ui.App;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The paywall lists the store's plans with their prices; buying one ends unpaid and the app stays free.
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    /**
     * Walks the tree depth-first: a TextView returns its own text, a group joins its children's
     * texts with '|' after each, and any other view gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i))).append('|');
        }
        return all.toString();
    }

    @Test
    public void plansShowTheirPricesAndBuyingEndsUnpaid() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class,
                NavigationHelper.vipIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(getMainLooper()).idle();
        // The collected text is the failure message, so a missing price shows what the view did
        // contain.
        assertTrue(texts(vip.findViewById(R.id.monthlyView)), texts(vip.findViewById(R.id.monthlyView)).contains("$4.99"));
        assertTrue(texts(vip.findViewById(R.id.yearlyView)).contains("$29.99"));

        vip.findViewById(R.id.monthlyView).performClick();
        vip.findViewById(R.id.btnGetPremium).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(vip.getViewModel().getPrefs().isPremium());
        // The stored is_vip preference is also read directly, so the check covers the saved value
        // and not only the view model's copy.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("shared_preferences_app", 0).getBoolean("is_vip", false));
    }

    @Test
    public void aSubscriptionTheStoreReportsMakesTheAppPremiumAndStopsAds() {
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf(getMainLooper()).idle();
        assertFalse(app.sharePref.isPremium());
        // Calling setOwnedForTest with no arguments in the finally block clears the owned list, so
        // other tests see no purchases.
        BillingClient.setOwnedForTest("yearly");
        try {
            app.billingRepository.refresh();
            // The purchases are handled on a background dispatcher, then posted back to the main thread.
            for (long end = System.currentTimeMillis() + 5000; !app.sharePref.isPremium() && System.currentTimeMillis() < end; ) {
                shadowOf(getMainLooper()).idle();
                Thread.yield();
            }
        } finally {
            BillingClient.setOwnedForTest();
        }
        assertTrue(app.sharePref.isPremium());
        assertFalse(app.showAdManager.isAdAllowed());
    }
}
