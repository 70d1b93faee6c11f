/*
 * Maps each row to one of two view holders. Ad rows bind through NativeAdViewHolder. Track rows
 * get an AudioItemBinding filled with cover art, name and duration. Both getItemViewType and
 * onBindViewHolder decide the row kind from the item's class, so the two must stay in agreement.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdItem
import app.audio.AudioUtils
import app.binding.AudioItemBinding
import app.binding.LayoutErrorBinding
import app.ui.base.BindingViewHolder
import app.ui.base.ItemsListener
import app.ui.base.NativeAdViewHolder
import app.util.CommonUtils
import com.bumptech.glide.Glide
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * Track list of the create-project library (all tracks, album/artist/folder detail): audio rows
 * with native-ad rows between them; a tap hands the row's Audio to [onItemClick].
 */
class AudioAdapter : ItemsListener() {
    /**
     * Receives the Audio typed as Any?; while it is null, taps do nothing.
     */
    var onItemClick: ((Any?) -> Unit)? = null

    // 0 for an ad row, 1 for a track.
    override fun getItemViewType(position: Int): Int = if (items[position] is AdItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            NativeAdViewHolder(LayoutErrorBinding.inflate(inflater, parent))
        } else {
            BindingViewHolder(AudioItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is AdItem) {
            (holder as NativeAdViewHolder).bindAd(item)
            return
        }
        // Ad rows have already returned, so any other item must be an Audio or this cast throws.
        val audio = item as Audio
        val binding = (holder as BindingViewHolder).binding as AudioItemBinding
        // The same drawable shows while loading and when the art fails or is missing.
        Glide.with(binding.root.context).load(audio.getAlbumArtUri())
            .placeholder(R.drawable.bg_vdpart_3).error(R.drawable.bg_vdpart_3)
            .into(binding.ivCover)
        // A searched name carries its match in a font tag.
        CommonUtils.setHtmlText(binding.tvAudioName, audio.name)
        binding.tvTime.text = AudioUtils.formatDurationHms(audio.duration)
        // The listener is read at tap time, so an onItemClick set after binding still takes
        // effect.
        binding.root.setOnClickListener { onItemClick?.invoke(audio) }
    }
}
