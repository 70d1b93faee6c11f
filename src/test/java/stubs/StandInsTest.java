package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The stand-ins in stubs/: a blank rewarded ad goes through its callbacks; billing answers unpaid.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInsTest {
    @Test
    public void rewardedAdLoadsShowsRewardsAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        RewardedAd[] loaded = new RewardedAd[1];
        RewardedAd.load(activity, "unit", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                loaded[0] = ad;
            }
        });
        assertEquals(null, loaded[0]);
        shadowOf(Looper.getMainLooper()).idle();
        RewardedAd ad = loaded[0];
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                events.add("showed");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                events.add("dismissed");
            }
        });
        ad.show(activity, item -> events.add("reward"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("showed", "reward", "dismissed"), events);
    }

    @Test
    public void billingIsUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> updates = new ArrayList<>();
        BillingClient client = BillingClient.newBuilder(activity)
                .setListener((result, purchases) -> {
                    updates.add(result.getResponseCode());
                    updates.add(purchases);
                })
                .enablePendingPurchases()
                .build();
        int[] setup = {-99};
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                setup[0] = result.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BillingClient.BillingResponseCode.OK, setup[0]);

        List<Object> owned = new ArrayList<>();
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> owned.addAll(purchases));
        client.launchBillingFlow(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(owned.isEmpty());
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, updates.get(0));
        assertEquals(null, updates.get(1));
    }
}
