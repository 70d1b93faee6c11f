/*
 * Shows a native ad in a full-screen layout. The constructor inflates the layout and adds the
 * binding's NativeAdView. populateAd then checks the can_request_ads preference, fills and
 * registers the icon, headline, body, call-to-action and media views, and binds the ad last.
 * adLoaded records whether that call got past the preference check without throwing. showAd and
 * hideAd only switch the NativeAdView between visible and gone.
 */
package com.torvozo.videovoicechanger.valsavia.base.ads.native_ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ads.HierarchyChangeListener
import ads.NativeAdTemplate
import app.binding.FullScreenNativeAdBinding
import app.util.CommonUtils
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.voicechanger.audioeffect.editor.funnyvoice.R

class FullScreenNativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    NativeAdTemplate {
    /**
     * Set once in init; all later methods reach the ad views only through it.
     */
    var binding: FullScreenNativeAdBinding

    var adLoaded = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val myView: View = inflater.inflate(R.layout.full_screen_template_view, null, false)
        binding = FullScreenNativeAdBinding.bind(myView)

        binding.mediaView.setOnHierarchyChangeListener(HierarchyChangeListener(context, 1))
        addView(binding.nativeAdView)
    }

    override fun isAdLoaded(): Boolean {
        return adLoaded
    }

    override fun showAd() {
        CommonUtils.setVisible(binding.nativeAdView)
    }

    override fun hideAd() {
        CommonUtils.setGone(binding.nativeAdView)
    }

    override fun populateAd(nativeAd: NativeAd, isLightTheme: Boolean) {
        val prefs = context.getSharedPreferences(
            "shared_preferences_app",
            Context.MODE_PRIVATE
        )
        val canRequestAds = prefs.getBoolean(
            "can_request_ads", false
        )
        // A false or missing can_request_ads hides the ad view and returns with adLoaded
        // unchanged.
        if (!canRequestAds) {
            CommonUtils.setGone(binding.nativeAdView)
            return
        }
        try {
            // Set before the view work; the catch block resets it to false if any later step
            // throws.
            adLoaded = true
            CommonUtils.setVisible(binding.nativeAdView)

            val icon = nativeAd.icon
            // A null icon hides the view and leaves it unregistered.
            if (icon == null) {
                binding.iconView.setVisibility(View.GONE)
            } else {
                binding.iconView.setVisibility(View.VISIBLE)
                binding.iconView.setImageDrawable(icon.drawable)
                binding.nativeAdView.setIconView(binding.iconView)
            }

            binding.headlineView.setText(nativeAd.headline)
            binding.nativeAdView.setHeadlineView(binding.headlineView)

            // A null body shows as an empty string; a present body is trimmed.
            val body = nativeAd.body?.trim() ?: ""
            binding.bodyView.setText(body)
            binding.nativeAdView.setBodyView(binding.bodyView)

            // The whole card, not only the text inside it, is registered as the call-to-action
            // view, so a tap anywhere on the card counts; a null call-to-action hides the card.
            if (nativeAd.callToAction == null) {
                binding.cardCallToAction.setVisibility(View.GONE)
            } else {
                binding.cardCallToAction.setVisibility(View.VISIBLE)
                binding.callToActionView.setText(nativeAd.callToAction)
                binding.nativeAdView.setCallToActionView(binding.cardCallToAction)
            }

            val mediaContent: MediaContent? = nativeAd.mediaContent
            // Media is set and registered only when present.
            if (mediaContent != null) {
                binding.mediaView.setMediaContent(mediaContent)
                binding.nativeAdView.setMediaView(binding.mediaView)
            }

            // Binding comes after every registration above, so all asset views are in place when
            // the ad attaches.
            binding.nativeAdView.setNativeAd(nativeAd)
        } catch (e: Exception) {
            // Failures are logged only and leave adLoaded false.
            adLoaded = false
            e.printStackTrace()
        }
    }
}
