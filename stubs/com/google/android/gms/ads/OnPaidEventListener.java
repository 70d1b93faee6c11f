// Stand-in for Google Mobile Ads' OnPaidEventListener: told what an ad earned (a blank ad earns nothing and says so at each impression).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
