/*
 * Runnable whose kind picks the work done on target. Kind 0 treats the target as a RecordActivity
 * and, for non-VIP users with an ad view present, sizes and loads an adaptive banner. Any other
 * kind treats the target as a RecordTimerTask and asks its activity to refresh the default name.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public final class RecordDelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public RecordDelayedTask(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    public void run() {
        Object object = this.target;
        switch (kind) {
            case 0 :
                RecordActivity activity = (RecordActivity) object;
                if (!activity.isVip) {
                    if (activity.adView != null) {
                        WindowManager window = activity.getWindowManager();
                        Display display = window.getDefaultDisplay();
                        android.util.DisplayMetrics outMetrics = new android.util.DisplayMetrics();
                        display.getMetrics(outMetrics);
                        // The banner width in dp is the screen width in pixels divided by density.
                        // For example, 1080 px at density 3.0 gives 360, which is truncated to an
                        // int for the anchored adaptive size.
                        float density = outMetrics.density;
                        float adWidthPixels = (outMetrics.widthPixels / density);
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) adWidthPixels);
                        activity.adView.setAdSize(adSize);
                        AdRequest request = new AdRequest.Builder().build();
                        activity.adView.loadAd(request);
                    }
                }
                break;
            default :
                RecordTimerTask panel = (RecordTimerTask) object;
                RecordActivity activity2 = (RecordActivity) panel.recordActivity;
                activity2.updateDefaultName();
                break;
        }
    }
}
