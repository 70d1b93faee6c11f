/*
 * Inflates a large native ad card and fills it from a Google Mobile Ads NativeAd. The constructor
 * builds the views with a running shimmer as a loading placeholder. populateAd then checks a
 * stored ad flag, colors the card for dark mode and the season theme, registers each asset view
 * with the NativeAdView, and finally stops the shimmer. adLoaded records whether the last attempt
 * to bind an ad got through without throwing. showAd and hideAd only change the NativeAdView's
 * visibility.
 */
package com.torvozo.videovoicechanger.valsavia.base.ads.native_ad

import di.AppComponent
import app.prefs.AppPreferences
import androidx.core.content.ContextCompat as ColorResolver
import app.binding.EffectTemplateBinding
import dagger.hilt.android.EntryPointAccessors
import app.util.gone
import app.util.visible
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.voicechanger.audioeffect.editor.funnyvoice.R
import ads.NativeAdTemplate

class BigNativeEffectTemplate : FrameLayout,NativeAdTemplate {

    /**
     * Set true at the start of populateAd and reset to false if any later step throws; an early
     * return on the ad flag leaves it unchanged.
     */
    private var adLoaded = false
    override fun isAdLoaded(): Boolean = adLoaded


    override fun showAd() {
        binding.nativeAdView.visible()
    }

    override fun hideAd() {
        binding.nativeAdView.gone()
    }


    /**
     * Assigned once in the constructor; every view that populateAd touches is reached through it.
     */
    var binding: EffectTemplateBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Inflated without a parent, so the layout becomes part of this view only through the
        // addView call below.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.template_big_native_effect, null, false)
      binding = EffectTemplateBinding.bind(view)
        // An unselected, running shimmer is the loading state until populateAd replaces it.
        binding.shimmerFrameLayout.apply {
            this.isSelected = false
            this.startShimmer()
        }
        this.addView(binding.root)
    }

    override fun populateAd(nativeAd: NativeAd, isDarkMode: Boolean) {

        val sharedPreferences = context.getSharedPreferences("shared_preferences_app", Context.MODE_PRIVATE)

        // If can_request_ads is false or was never stored, the ad view is hidden and nothing is
        // bound.
        if(!sharedPreferences.getBoolean("can_request_ads",false)){

            binding.nativeAdView.gone()
            return
        }
        try {

            // Marked before any binding work so that the catch block can clear it if a step fails.
            adLoaded = true
            with(binding) {
                shimmerFrameLayout.isSelected = true
                nativeAdView.visible()
                loadingLayout.gone()

                // Each of the three colors picks one of two resources based on isDarkMode.
                val colorBackground =
                    if (isDarkMode) ColorResolver.getColor(context, R.color.bgNativeAd2) else ColorResolver.getColor(context, R.color.bgNativeAdOnBlack)
                val colorTitle =
                    if (isDarkMode) ColorResolver.getColor(context, R.color.textPrimaryOnWhite) else ColorResolver.getColor(context, R.color.white)
                val colorBody =
                    if (isDarkMode) ColorResolver.getColor(context, R.color.textSecondaryOnWhite) else ColorResolver.getColor(context, R.color.textSecondary)
                shimmerFrameLayout.setBackgroundColor(colorBackground)
                adHeadline.setTextColor(colorTitle)
                adBody.setTextColor(colorBody)


                cvAd.setCardBackgroundColor(ColorResolver.getColor(context, R.color.colorAd))
                layoutButtonAd.setCardBackgroundColor(ColorResolver.getColor(context, R.color.colorButtonAd))

                val icon = nativeAd.icon
                // Without an icon, the ImageView is hidden and is not registered as the
                // NativeAdView's iconView.
                if (icon == null) {
                    iconView.visibility = View.GONE
                } else {
                    iconView.visibility = View.VISIBLE
                    iconView.setImageDrawable(icon.drawable)
                    nativeAdView.iconView = iconView
                }

                adHeadline.text = nativeAd.headline
                nativeAdView.headlineView = adHeadline


                // A null body shows as an empty string; otherwise outer whitespace is trimmed, so
                // "  Try now " shows as "Try now".
                adBody.text = (nativeAd.body?.trim() ?: "")
                nativeAdView.bodyView = adBody


                val seasonTheme =
                    (EntryPointAccessors.fromApplication(context, AppComponent::class.java).preferences() as AppPreferences).seasonTheme()
                // Theme 1 uses the Christmas styling
                if (seasonTheme == 1) {
                    adCallToAction.background =
                        ColorResolver.getDrawable(context, R.drawable.bg_gradient_christmas)

                } else {
                    adCallToAction.background =
                        ColorResolver.getDrawable(context, R.drawable.bg_get_premium)

                }
                // A missing call to action hides the button and leaves it unregistered, just like
                // a missing icon.
                if (nativeAd.callToAction == null) {
                    adCallToAction.visibility = View.GONE
                } else {
                    adCallToAction.visibility = View.VISIBLE
                    adCallToAction.text = nativeAd.callToAction
                    nativeAdView.callToActionView = adCallToAction
                }
                // Runs after every asset view has been assigned, so the ad is handed over with all
                // of its registered views.
                nativeAdView.setNativeAd(nativeAd)
                shimmerFrameLayout.isSelected = true

                // The placeholder animation ends only after every field has been filled.
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.hideShimmer()


            }
        } catch (e: Exception) {
            adLoaded = false
            e.printStackTrace()
        }
    }
}
