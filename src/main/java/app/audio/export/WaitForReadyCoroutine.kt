/*
 * Checks every 200 ms until no interstitial ad is showing, then resolves the input path on the
 * main thread.
 */
package app.audio.export

import app.ads.AdUtils
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun AudioEffectActivity.waitForReadyCoroutine() {
    while (AdUtils.isInterstitialShowing) {
        delay(200L)
    }
    withContext(Dispatchers.Main) {
        resolveInputPathCoroutine()
    }
}
