/*
 * Each bind first empties the row's container; when the item has an ad, it adds a new no-media
 * template filled with that ad.
 */
package app.ads

import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyDataBinding
import com.torvozo.videovoicechanger.valsavia.base.ads.native_ad.BigNativeNoMediaTemplate

/**
 * The ad row of the audio and folder lists: shows the item's native ad, or stays empty while none
 * has loaded. Cleared on each bind so a recycled row never holds two ads.
 */
class AdItemHolder(val binding: EmptyDataBinding) : RecyclerView.ViewHolder(binding.rootView) {
    fun bind(item: AdItem) {
        binding.rootView.removeAllViews()
        val nativeAd = item.ad ?: return
        binding.rootView.addView(BigNativeNoMediaTemplate(binding.rootView.context, null).apply {
            // true picks the light colours for every row, whatever the app theme.
            populateAd(nativeAd, true)
        })
    }
}
