// Stand-in for Google Mobile Ads' MobileAds entry point: initialization reports ready on the main looper; there is no ad server.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /**
     * Fixed for the process, with no setter here, so the tag always stays unspecified.
     */
    private static final RequestConfiguration requestConfiguration =
            new RequestConfiguration(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED);
    private static final InitializationStatus READY = new InitializationStatus() {
        @Override
        public String toString() {
            return "InitializationStatus(ready)";
        }
    };

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(READY));
        }
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
