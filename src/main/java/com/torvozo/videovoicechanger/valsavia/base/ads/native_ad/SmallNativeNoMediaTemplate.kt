/*
 * Renders a compact native ad with icon, headline, body and call-to-action but no media slot. The
 * constructor inflates the layout, starts a shimmer placeholder, makes the NativeAdView visible at
 * once and adds it to this layout. populateAd then checks the can_request_ads preference, tints
 * the views for the chosen theme, fills and registers the asset views, and picks the
 * call-to-action background from the preferences' event value. Finally it binds the ad and stops
 * the shimmer. adLoaded records whether populateAd got past the preference check without an
 * exception.
 */
package com.torvozo.videovoicechanger.valsavia.base.ads.native_ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ads.NativeAdTemplate
import app.binding.SmallNativeNoMediaAdBinding
import androidx.core.content.ContextCompat as ColorResolver
import di.AppComponent as AppEntryPoint
import dagger.hilt.android.EntryPointAccessors
import app.prefs.AppPreferences
import app.util.CommonUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.voicechanger.audioeffect.editor.funnyvoice.R

class SmallNativeNoMediaTemplate @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    NativeAdTemplate {
    /**
     * Private, so outside code reaches these views only through showAd, hideAd and populateAd.
     */
    private val binding: SmallNativeNoMediaAdBinding

    var adLoaded = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val myView: View = inflater.inflate(R.layout.template_small_native_ad_no_media, null, false)
        binding = SmallNativeNoMediaAdBinding.bind(myView)
        binding.layoutAdLoading.setSelected(false)
        binding.layoutAdLoading.startShimmer()
        // Visible from construction, so the shimmer placeholder shows before any ad is populated.
        CommonUtils.setVisible(binding.nativeAdView)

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
        // Holds the view's own context; both the preferences file and the Hilt entry point below
        // are read through it.
        val context = getContext()
        val prefs = context.getSharedPreferences(
            "shared_preferences_app",
            Context.MODE_PRIVATE
        )
        // Defaults to false, so an absent key counts as refused.
        val canRequestAds = prefs.getBoolean(
            "can_request_ads", false
        )
        // A refusal hides the whole view, placeholder included, and leaves adLoaded false.
        if (!canRequestAds) {
            CommonUtils.setGone(binding.nativeAdView)
            return
        }
        try {
            // Set before the view work so the catch block can reset it if any step throws.
            adLoaded = true
            CommonUtils.setVisible(binding.nativeAdView)
            CommonUtils.setGone(binding.liAdLoading)
            val lAd = binding.layoutAdLoading
            lAd.setSelected(true)
            val bgAd: Int
            val headlineColor: Int
            val bodyColor: Int

            // With isLightTheme true the loading layout gets bgNativeAd with textPrimaryOnWhite
            // and textSecondaryOnWhite text; with false it gets bgNativeAdOnBlack with textPrimary
            // and textSecondary text.
            if (isLightTheme) {
                bgAd = ColorResolver.getColor(getContext(), R.color.bgNativeAd)
                headlineColor = ColorResolver.getColor(getContext(), R.color.textPrimaryOnWhite)
                bodyColor = ColorResolver.getColor(getContext(), R.color.textSecondaryOnWhite)
            } else {
                bgAd = ColorResolver.getColor(getContext(), R.color.bgNativeAdOnBlack)
                headlineColor = ColorResolver.getColor(getContext(), R.color.textPrimary)
                bodyColor = ColorResolver.getColor(getContext(), R.color.textSecondary)
            }
            lAd.setBackgroundColor(bgAd)
            binding.adHeadline.setTextColor(headlineColor)
            binding.adBody.setTextColor(bodyColor)
            binding.adChoices.setCardBackgroundColor(
                ColorResolver.getColor(
                    getContext(),
                    R.color.colorAd
                )
            )

            val iconAd = nativeAd.icon
            // The icon view's visibility follows whether an icon exists; only a non-null icon is
            // drawn and registered.
            binding.iconView.visibility = if (iconAd == null) View.GONE else View.VISIBLE
            if (iconAd != null) {
                binding.iconView.setImageDrawable(iconAd.drawable)
                binding.nativeAdView.setIconView(binding.iconView)
            }

            binding.adHeadline.setText(nativeAd.headline)
            binding.nativeAdView.setHeadlineView(binding.adHeadline)

            // A null body shows as an empty string, and a present body is trimmed of surrounding
            // whitespace.
            val body = nativeAd.body?.trim() ?: ""
            binding.adBody.setText(body)
            binding.nativeAdView.setBodyView(binding.adBody)

            // Preferences are read from the provider held by the singleton component
            val appPref: AppPreferences = EntryPointAccessors.fromApplication(context, AppEntryPoint::class.java)
                .preferences() as AppPreferences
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

            // Binding follows every registration above so the ad attaches to all asset views that
            // were set.
            binding.nativeAdView.setNativeAd(nativeAd)
            lAd.setSelected(true)
            // The shimmer stops and hides only here, after a populateAd call has reached its last
            // steps.
            lAd.stopShimmer()
            lAd.hideShimmer()
        } catch (e: Exception) {
            // Any failure is logged only and clears adLoaded; the caller sees no exception.
            adLoaded = false
            e.printStackTrace()
        }
    }
}
