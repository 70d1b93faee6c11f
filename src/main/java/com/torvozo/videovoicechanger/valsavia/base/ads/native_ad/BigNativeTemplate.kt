/*
 * Renders a loaded native ad into a large layout with icon, headline, body, call-to-action and
 * media slots. The constructor inflates the layout, starts a shimmer placeholder and adds the
 * binding's NativeAdView to this layout. populateAd later fills and registers each asset view,
 * tints them for the light or dark theme, hands the ad to the NativeAdView and stops the shimmer.
 * isAdLoaded reports the adLoaded flag that populateAd sets, while showAd and hideAd only switch
 * the NativeAdView between visible and gone. Nothing is shown when the shared preference
 * can_request_ads is false or absent.
 */
package com.torvozo.videovoicechanger.valsavia.base.ads.native_ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ads.HierarchyChangeListener
import ads.NativeAdTemplate
import app.binding.BigNativeAdBinding
import androidx.core.content.ContextCompat as ColorResolver
import app.core.AppComponent2 as AppComponent
import di.AppComponent as AppEntryPoint
import dagger.hilt.android.EntryPointAccessors
import app.prefs.AppPreferences
import app.util.CommonUtils
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.voicechanger.audioeffect.editor.funnyvoice.R

class BigNativeTemplate @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    NativeAdTemplate {
    /**
     * Assigned once in init; every later method reaches its views only through this binding.
     */
    var binding: BigNativeAdBinding

    /**
     * Becomes true once populateAd passes the can_request_ads check, and falls back to false if a
     * later step in it throws; stays false when populateAd returns early.
     */
    var adLoaded = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent; only the binding's nativeAdView is added to this layout
        // below.
        val myView: View = inflater.inflate(R.layout.template_big_native_ad, null, false)
        binding = BigNativeAdBinding.bind(myView)

        binding.mediaView.setOnHierarchyChangeListener(HierarchyChangeListener(context, 0))
        binding.layoutAdLoading.setSelected(false)
        // The shimmer runs from construction until a populateAd call reaches its last steps and
        // stops and hides it.
        binding.layoutAdLoading.startShimmer()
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
        // Defaults to false, so a missing key counts the same as being refused.
        val canRequestAds = prefs.getBoolean(
            "can_request_ads", false
        )
        if (!canRequestAds) {
            CommonUtils.setGone(binding.nativeAdView)
            // Returns before adLoaded is touched, so isAdLoaded keeps reporting false.
            return
        }
        try {
            // Set before any view work so the catch block can turn it back to false if a step
            // throws.
            adLoaded = true
            binding.layoutAdLoading.setSelected(true)
            CommonUtils.setVisible(binding.nativeAdView)
            CommonUtils.setGone(binding.liAdLoading)

            val bgAd: Int
            val headlineColor: Int
            val bodyColor: Int

            // With isLightTheme true the loading layout gets bgNativeAd2 with textPrimaryOnWhite
            // and textSecondaryOnWhite text; with false it gets bgNativeAdOnBlack, a white
            // headline and a textSecondary body.
            if (isLightTheme) {
                bgAd = ColorResolver.getColor(getContext(), R.color.bgNativeAd2)
                headlineColor = ColorResolver.getColor(getContext(), R.color.textPrimaryOnWhite)
                bodyColor = ColorResolver.getColor(getContext(), R.color.textSecondaryOnWhite)
            } else {
                bgAd = ColorResolver.getColor(getContext(), R.color.bgNativeAdOnBlack)
                headlineColor = ColorResolver.getColor(getContext(), R.color.white)
                bodyColor = ColorResolver.getColor(getContext(), R.color.textSecondary)
            }
            binding.layoutAdLoading.setBackgroundColor(bgAd)
            binding.adHeadline.setTextColor(headlineColor)
            binding.adBody.setTextColor(bodyColor)
            binding.adChoices.setCardBackgroundColor(
                ColorResolver.getColor(
                    getContext(),
                    R.color.colorAd
                )
            )
            binding.layoutButtonAd.setCardBackgroundColor(
                ColorResolver.getColor(
                    getContext(),
                    R.color.colorButtonAd
                )
            )

            val icon = nativeAd.icon
            // A null icon hides the view and leaves it unregistered with the NativeAdView.
            if (icon == null) {
                binding.iconView.setVisibility(View.GONE)
            } else {
                binding.iconView.setVisibility(View.VISIBLE)
                binding.iconView.setImageDrawable(icon.drawable)
                binding.nativeAdView.setIconView(binding.iconView)
            }

            binding.adHeadline.setText(nativeAd.headline)
            binding.nativeAdView.setHeadlineView(binding.adHeadline)

            // A null body shows as an empty string; a present body loses surrounding whitespace,
            // so "  Try now " shows as "Try now".
            val body = nativeAd.body?.trim() ?: ""
            binding.adBody.setText(body)
            binding.nativeAdView.setBodyView(binding.adBody)

            // Preferences are read from the provider held by the singleton component
            val appPref: AppPreferences = (EntryPointAccessors.fromApplication(context, AppEntryPoint::class.java) as AppComponent)
                .preferencesProvider.get() as AppPreferences
            // An event value of 1 selects the bg_gradient_christmas drawable; any other value
            // selects bg_get_premium.
            if (appPref.event == 1) {
                binding.adCallToAction.background = ColorResolver.getDrawable(
                    getContext(),
                    R.drawable.bg_gradient_christmas
                )
            } else {
                binding.adCallToAction.background = ColorResolver.getDrawable(
                    getContext(),
                    R.drawable.bg_get_premium
                )
            }

            // A null call-to-action hides the button and leaves it unregistered.
            if (nativeAd.callToAction == null) {
                binding.adCallToAction.setVisibility(View.GONE)
            } else {
                binding.adCallToAction.setVisibility(View.VISIBLE)
                binding.adCallToAction.setText(nativeAd.callToAction)
                binding.nativeAdView.setCallToActionView(binding.adCallToAction)
            }

            val mediaContent: MediaContent? = nativeAd.mediaContent
            // Media is set and registered only when the ad has media content; otherwise the media
            // view is left as it was.
            if (mediaContent != null) {
                binding.mediaView.setMediaContent(mediaContent)
                binding.nativeAdView.setMediaView(binding.mediaView)
            }

            // Called after the asset views are registered, as the Mobile Ads SDK expects, so the
            // ad is bound to the views set above.
            binding.nativeAdView.setNativeAd(nativeAd)
            binding.layoutAdLoading.setSelected(true)
            binding.layoutAdLoading.stopShimmer()
            binding.layoutAdLoading.hideShimmer()
        } catch (e: Exception) {
            adLoaded = false
            e.printStackTrace()
        }
    }
}
