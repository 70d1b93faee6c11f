// Stand-in for Google Mobile Ads' NativeAd: a blank native ad, with no headline, body, call to action, icon or media.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    private final ResponseInfo responseInfo = ResponseInfo.blank();
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public NativeAd() {
    }

    /**
     * Each asset getter gives null here, unlike a loaded Google Mobile Ads native ad, which
     * returns the assets it was served.
     */
    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return destroyed ? null : responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void destroy() {
        destroyed = true;
        onPaidEventListener = null;
    }
}
