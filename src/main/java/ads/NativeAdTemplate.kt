/*
 * The contract native-ad views implement, so rows and screens can bind and toggle any template
 * through one type.
 */
package ads

import com.google.android.gms.ads.nativead.NativeAd

/**
 * A view that shows one native ad (the *Template views in base/ads/native_ad). populateAd binds
 * the ad's assets in the light or dark colours; showAd/hideAd only toggle the ad view.
 */
interface NativeAdTemplate {
    fun isAdLoaded(): Boolean
    fun showAd()
    fun hideAd()
    fun populateAd(nativeAd: NativeAd, isLightTheme: Boolean)
}
