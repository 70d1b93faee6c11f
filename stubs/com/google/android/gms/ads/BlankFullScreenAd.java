// Stand-in base of Google Mobile Ads' full-screen ads (interstitial, app open, rewarded): a blank ad that shows once on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class BlankFullScreenAd {
    private final ResponseInfo responseInfo = ResponseInfo.blank();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;
    // Whether the user closes each shown ad before its end; only a test sets it.
    private static volatile boolean closedEarlyForTest;

    /** Tests only: from now on the user closes each shown ad before its end (dismissed, no reward); false watches them through. */
    public static void setClosedEarlyForTest(boolean closedEarly) {
        closedEarlyForTest = closedEarly;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /**
     * A blank ad has nothing to watch: it reports showed, impression and what it earned, then runs watchedThrough
     * (a rewarded ad's reward) and is dismissed; closed early, it is dismissed without it. A second
     * show fails, as a real ad's does.
     */
    protected void showBlank(Runnable watchedThrough) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> {
                FullScreenContentCallback cb = fullScreenContentCallback;
                if (cb != null) {
                    cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
            });
            return;
        }
        shown = true;
        main.post(() -> {
            FullScreenContentCallback cb = fullScreenContentCallback;
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(AdValue.blank());
            }
            main.post(() -> {
                if (watchedThrough != null && !closedEarlyForTest) {
                    watchedThrough.run();
                }
                FullScreenContentCallback end = fullScreenContentCallback;
                if (end != null) {
                    end.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
