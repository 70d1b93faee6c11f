/*
 * Builds a large native ad card without a media view and fills it from a Google Mobile Ads
 * NativeAd. The constructor inflates the layout, starts the shimmer placeholder and attaches the
 * NativeAdView directly to this FrameLayout. populateAd checks a stored ad flag, applies colors
 * for dark mode and the season theme, registers the icon, headline, body and call-to-action views,
 * passes the ad to the NativeAdView and then stops the shimmer. adLoaded is true only while the
 * last populateAd has not thrown, and showAd and hideAd just toggle the NativeAdView.
 */
package com.torvozo.videovoicechanger.valsavia.base.ads.native_ad

import di.AppComponent
import app.prefs.AppPreferences
import androidx.core.content.ContextCompat as ColorResolver
import app.binding.NoMediaTemplateBinding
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

class BigNativeNoMediaTemplate : FrameLayout,NativeAdTemplate {

    /**
     * Raised at the start of populateAd and cleared in its catch block; it keeps its old value
     * when the ad flag check returns early.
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
     * Bound once in the constructor and used by every other method.
     */
    private val binding: NoMediaTemplateBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated with no parent, so nothing is shown until nativeAdView is added below.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.template_big_native_ad_no_media, null, false)
        binding = NoMediaTemplateBinding.bind(view)

        // An unselected, running shimmer marks the loading state that populateAd later ends.
        binding.shimmerFrameLayout.apply {
            this.isSelected = false
            this.startShimmer()
        }
        binding.nativeAdView.visible()
        // Only nativeAdView is attached here, not the binding's root, so the views that populateAd
        // changes have to be inside it.
        this.addView(binding.nativeAdView)
    }

    override fun populateAd(nativeAd: NativeAd, isDarkMode: Boolean) {

        val sharedPreferences = context.getSharedPreferences("shared_preferences_app", Context.MODE_PRIVATE)

        // A false or missing can_request_ads value hides the card and skips binding entirely.
        if(!sharedPreferences.getBoolean("can_request_ads",false)){

            binding.nativeAdView.gone()
            return
        }

        try {
            // Set before binding so that any exception below can reset it to false.
            adLoaded = true
            binding.nativeAdView.visible()
            binding.layoutAdLoading.gone()

                binding.shimmerFrameLayout.isSelected = true
                // The background and title colors switch on isDarkMode; the body color comes out
                // the same in both branches.
                val colorBackground =
                    if (isDarkMode) ColorResolver.getColor(context, R.color.bgNativeAd2) else ColorResolver.getColor(context, R.color.bgNativeAd)
                val colorTitle =
                    if (isDarkMode) ColorResolver.getColor(context, R.color.textPrimaryOnWhite) else ColorResolver.getColor(context, R.color.textPrimary)
                val colorBody =
                    if (isDarkMode) ColorResolver.getColor(context, R.color.textPrimary) else ColorResolver.getColor(context, R.color.textPrimary)
            binding.shimmerFrameLayout.setBackgroundColor(colorBackground)

            binding.adHeadline.setTextColor(colorTitle)
            binding.adBody.setTextColor(colorBody)
            // The tvAd label shares the body text color.
            binding. tvAd.setTextColor(colorBody)
            binding.cvAd.setCardBackgroundColor(ColorResolver.getColor(context, R.color.colorAd))
            binding.layoutButtonAd.setCardBackgroundColor(ColorResolver.getColor(context, R.color.colorButtonAd))

            val icon = nativeAd.icon
            // With no icon, the ImageView is hidden and is not registered as the NativeAdView's
            // iconView.
            if (icon == null) {
                binding.iconView.visibility = View.GONE
            } else {
                binding.iconView.visibility = View.VISIBLE
                binding.iconView.setImageDrawable(icon.drawable)
                binding.nativeAdView.iconView = binding.iconView
            }
            binding.adHeadline.text = nativeAd.headline
            binding.nativeAdView.headlineView = binding.adHeadline
            // A null body becomes an empty string; otherwise outer whitespace is trimmed, so " Get
            // it\n" shows as "Get it".
            binding.adBody.text = (nativeAd.body?.trim() ?: "")
            binding.nativeAdView.bodyView = binding.adBody

            val seasonTheme =
                (EntryPointAccessors.fromApplication(context, AppComponent::class.java).preferences() as AppPreferences).seasonTheme()
            // Theme 1 uses the Christmas styling
            if (seasonTheme == 1) {
            binding.adCallToAction.background =
                    ColorResolver.getDrawable(context, R.drawable.bg_gradient_christmas)
                // In theme 1, this replaces the background color chosen from isDarkMode above.
                binding.shimmerFrameLayout.setBackgroundColor(ColorResolver.getColor(context, R.color.color_bg_native_christmas))

        } else {
            binding.adCallToAction.background =
                    ColorResolver.getDrawable(context, R.drawable.bg_get_premium)

        }
            // A null call to action hides the button and leaves it unregistered with the
            // NativeAdView.
            if (nativeAd.callToAction == null) {
                binding.adCallToAction.visibility = View.GONE
            } else {
                binding.adCallToAction.visibility = View.VISIBLE
                binding.adCallToAction.text = nativeAd.callToAction
                binding.nativeAdView.callToActionView = binding.adCallToAction
            }
            // Called after every asset view has been assigned, so the ad is bound with its
            // registered views.
            binding.nativeAdView.setNativeAd(nativeAd)
            binding.shimmerFrameLayout.isSelected = true
            // The shimmer stops only once every field has been filled, which ends the loading
            // state.
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.hideShimmer()

        } catch (e: Exception) {
            adLoaded = false
            e.printStackTrace()
        }
    }
}
