// Stand-in for Google Mobile Ads' MediationAppOpenAd: an app-open ad loaded by a mediation adapter (no mediation here).
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationAppOpenAd {
    void showAd(Context context);
}
