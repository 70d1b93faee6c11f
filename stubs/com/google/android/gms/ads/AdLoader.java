// Stand-in for Google Mobile Ads' AdLoader: each native ad requested is a blank NativeAd handed to the listener on the main looper
// after a short delay, as a network load would.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    /**
     * Stored but never called here, so no loaded, impression, click or failure event reaches it,
     * where the SDK reports these to it.
     */
    private final AdListener adListener;
    private final AtomicInteger pending = new AtomicInteger();
    // About a network round trip: the loader stays loading meanwhile, so callers that reload on
    // each delivered ad wait on it instead of spinning the main looper.
    static final long LOAD_MILLIS = 300;

    private AdLoader(Builder builder) {
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.adListener = builder.adListener;
    }

    public boolean isLoading() {
        return pending.get() > 0;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    public void loadAds(AdRequest request, int count) {
        for (int i = 0; i < count; i++) {
            pending.incrementAndGet();
            main.postDelayed(() -> {
                NativeAd ad = new NativeAd();
                pending.decrementAndGet();
                if (nativeAdLoadedListener != null) {
                    nativeAdLoadedListener.onNativeAdLoaded(ad);
                }
            }, LOAD_MILLIS);
        }
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are dropped, so they change nothing about the blank ads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
