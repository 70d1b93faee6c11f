/*
 * Requests one native ad per getAds call through the Mobile Ads AdLoader. The callback gets the
 * ad, or null for premium users or a failed load. If the activity is gone when the ad arrives, the
 * ad is destroyed and no answer comes.
 */
package nativeads

import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppPreferences
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Loads the native ad a screen shows in its template (the activity component's share helper).
 * Premium users get no ad: the callback receives null and the template hides itself.
 */
class NativeHelper(val activity: AppCompatActivity, val sharePref: AppPreferences) {

    fun getAds(callback: (NativeAd?) -> Unit) {
        // Checked before any request is built, so premium users cause no ad load at all.
        if (sharePref.isPremium()) {
            callback(null)
            return
        }
        // Each call builds a new loader and request, so two calls load two separate ads.
        AdLoader.Builder(activity, "ca-app-pub-0000000000000000/0000000000")
            .forNativeAd { ad ->
                // The screen may have closed while the ad loaded.
                if (activity.isDestroyed) ad.destroy() else callback(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failed load still calls back with null, so the template can hide instead
                    // of waiting.
                    callback(null)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
