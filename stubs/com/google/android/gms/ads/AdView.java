// Stand-in for Google Mobile Ads' AdView: a plain FrameLayout that loads a blank banner and reports loaded, impression and what it earned.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** Loads a blank banner: the view takes the size's height, then onAdLoaded, onAdImpression and the paid event follow on the main looper. */
    public void loadAd(AdRequest request) {
        main.post(() -> {
            if (destroyed) {
                return;
            }
            responseInfo = ResponseInfo.blank();
            removeAllViews();
            if (adSize != null) {
                setMinimumHeight(Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
            }
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(AdValue.blank());
            }
        });
    }

    /**
     * Empty here, where the SDK pauses the banner's processing and refreshing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
        removeAllViews();
        adListener = null;
        onPaidEventListener = null;
    }
}
