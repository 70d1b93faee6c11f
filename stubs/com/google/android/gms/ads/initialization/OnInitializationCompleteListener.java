// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: told once the SDK is ready.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
