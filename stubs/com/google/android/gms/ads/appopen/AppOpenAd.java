// Stand-in for Google Mobile Ads' AppOpenAd: loads a blank ad; show() reports showed, impression, then dismissed, on the main looper.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.BlankFullScreenAd;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public class AppOpenAd extends BlankFullScreenAd {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // Always succeeds after one main-looper turn, and the unit id and request are ignored.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppOpenAd()));
    }

    public void show(Activity activity) {
        showBlank(null);
    }
}
