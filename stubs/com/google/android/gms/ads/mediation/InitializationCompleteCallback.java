// Stand-in for Google Mobile Ads' InitializationCompleteCallback: how a mediation adapter reports its setup (no mediation here).
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
}
