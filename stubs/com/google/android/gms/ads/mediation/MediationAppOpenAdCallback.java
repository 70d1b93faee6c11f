// Stand-in for Google Mobile Ads' MediationAppOpenAdCallback: events of a mediated app-open ad (no mediation here).
package com.google.android.gms.ads.mediation;

public interface MediationAppOpenAdCallback {
}
