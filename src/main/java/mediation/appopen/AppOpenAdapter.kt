/*
 * Ties app-open ad loading to StateBaseUsed by handing it the configuration, load callback and
 * listener, and fills in two hooks that add nothing of their own.
 */
package mediation.appopen

import base.StateBaseUsed

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.d_2
import listener.AdConfigListener

class AppOpenAdapter(
  configuration: MediationAppOpenAdConfiguration,
  callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
  listener: AdConfigListener
) : StateBaseUsed(configuration, callback, listener) {

  /**
   * The configuration argument is ignored, so every request gets the same null.
   */
  override fun getBiddingToken(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String? {
    // 入札トークンは使用しない
    return null
  }

  /**
   * The body is empty, so a null placement passes without any check.
   */
  override fun loadAd(placement: d_2?, mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration) {
    // このアダプタでは追加の設定は行わない
  }
}
