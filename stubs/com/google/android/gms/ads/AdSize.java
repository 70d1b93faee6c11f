// Stand-in for Google Mobile Ads' AdSize: a banner size in dp; the anchored adaptive one takes the given width.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    final int widthDp;
    final int heightDp;

    AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** Full given width; a tablet-wide banner (728 dp and up) is 90 dp high, a narrower one 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(widthDp, widthDp >= 728 ? 90 : 50);
    }

    @Override
    public String toString() {
        return widthDp + "x" + heightDp;
    }
}
