// Stand-in for Google Mobile Ads' MediationAppOpenAdConfiguration: the request an app-open mediation adapter is handed (no mediation here).
package com.google.android.gms.ads.mediation;

public class MediationAppOpenAdConfiguration {
}
