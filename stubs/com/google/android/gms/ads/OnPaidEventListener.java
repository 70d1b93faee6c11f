// Stand-in for Google Mobile Ads' OnPaidEventListener: told what an ad earned (a blank ad earns nothing, so it is not called).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
