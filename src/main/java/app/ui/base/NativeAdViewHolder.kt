/*
 * Fills a list row's ad container with a native ad view, or with an empty placeholder when the
 * AdItem has no ad.
 */
package app.ui.base

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdItem
import app.binding.LayoutErrorBinding
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.base.ads.native_ad.BigNativeNoMediaTemplate

class NativeAdViewHolder(val binding: LayoutErrorBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindAd(item: AdItem) {
        val container = binding.adContainer
        // Clearing first keeps views from an earlier bind of this recycled holder from stacking.
        container.removeAllViews()
        val nativeAd = item.ad
        if (nativeAd != null) {
            val adView = BigNativeNoMediaTemplate(binding.root.context, null).apply {
                populateAd(nativeAd, true)
            }
            container.addView(adView)
        } else {
            // Inflated without a parent; the cast below throws unless the layout root is a
            // FrameLayout.
            val fallbackView = LayoutInflater.from(binding.root.context)
                .inflate(R.layout.item_empty_view, null, false)
                ?: throw NullPointerException("rootView")
            container.addView(fallbackView as FrameLayout)
        }
    }
}
