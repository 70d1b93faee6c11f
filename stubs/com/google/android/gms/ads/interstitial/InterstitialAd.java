// Stand-in for Google Mobile Ads' InterstitialAd: loads a blank ad; show() reports showed, impression, then dismissed, on the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.BlankFullScreenAd;
import com.google.android.gms.ads.AdRequest;

public class InterstitialAd extends BlankFullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always succeeds after one main-looper turn, and the unit id and request are ignored.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
        showBlank(null);
    }
}
