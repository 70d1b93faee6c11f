// Stand-in for Google Mobile Ads' MediationAdLoadCallback: how a mediation adapter reports its ad (no mediation here).
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
}
