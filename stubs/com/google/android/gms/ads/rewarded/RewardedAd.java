// Stand-in for Google Mobile Ads' RewardedAd: loads a blank ad; show() reports showed, impression, the reward earned, then dismissed, on the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.BlankFullScreenAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends BlankFullScreenAd {
    private final String adUnitId;
    private final RewardItem rewardItem = new RewardItem() {
        @Override
        public String toString() {
            return "RewardItem(" + adUnitId + ")";
        }
    };

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // This always reports a loaded ad and ignores the request, whereas the library fetches an
        // ad and may report a failed load instead.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showBlank(listener == null ? null : () -> listener.onUserEarnedReward(rewardItem));
    }
}
