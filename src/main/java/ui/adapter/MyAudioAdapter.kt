/*
 * Shows a list of audio rows mixed with ad rows: AdItem entries use view type 1 and everything
 * else uses type 0. Content rows inflate item_my_audio, check that six child views exist, and wrap
 * five of them in a binding. Binding sets an icon chosen by the theme preference along with name,
 * duration and size. Each row then gets click, more-button and long-click listeners built from the
 * adapter and the item. The three callback properties are lateinit, so reading one before it is
 * assigned throws UninitializedPropertyAccessException.
 */
package ui.adapter

import app.audio.AudioUtils
import android.text.format.Formatter
import app.binding.LayoutErrorBinding
import app.binding.MyAudioItemBinding
import app.core.AppComponent2
import app.ui.audio.AudiosCallback
import app.ui.base.ItemsListener
import app.ui.base.NativeAdViewHolder
import app.prefs.AppPreferences
import di.AppComponent
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder as l0_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ads.AdItem
import dagger.hilt.android.EntryPointAccessors

class MyAudioAdapter : ItemsListener() {
    lateinit var onItemClick: AudiosCallback
    lateinit var onMoreClick: AudiosCallback
    lateinit var onItemLongClick: AudiosCallback

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is AdItem) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): l0_2 {
        // missingId always tracks the lookup in progress, so the exception names the first absent
        // view. For example, if btnMore is missing, the message names R.id.btnMore.
        if (viewType != 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_audio, parent, false)
            var missingId = R.id.btnMore
            val btnMore = ViewBindings.findChildViewById(view, R.id.btnMore) as AppCompatImageView?
            if (btnMore != null) {
                missingId = R.id.ivAudio
                val ivAudio = ViewBindings.findChildViewById(view, R.id.ivAudio) as AppCompatImageView?
                if (ivAudio != null) {
                    missingId = R.id.tvByte
                    val tvByte = ViewBindings.findChildViewById(view, R.id.tvByte) as TextView?
                    if (tvByte != null) {
                        missingId = R.id.tvDate
                        // tvDate is only checked for presence and is not passed into the binding.
                        if ((ViewBindings.findChildViewById(view, R.id.tvDate) as TextView?) != null) {
                            missingId = R.id.tvDuration
                            val tvDuration = ViewBindings.findChildViewById(view, R.id.tvDuration) as TextView?
                            if (tvDuration != null) {
                                missingId = R.id.tvName
                                val tvName = ViewBindings.findChildViewById(view, R.id.tvName) as TextView?
                                if (tvName != null) {
                                    val binding = MyAudioItemBinding(
                                        view as ConstraintLayout, btnMore, ivAudio, tvByte, tvDuration, tvName
                                    )
                                    return AudioBindingHolder(this, binding)
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a nested lookup returned null; every fully successful path returns
            // earlier.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val view = LayoutErrorBinding.inflate(LayoutInflater.from(parent.context), parent)
        return NativeAdViewHolder(view)
    }

    /**
     * The holder cast relies on getItemViewType having given this position type 0. Items that are
     * neither AdItem nor Audio are left unbound.
     */
    override fun onBindViewHolder(holder: l0_2, position: Int) {
        val item = items[position]
        if (item is AdItem) (holder as NativeAdViewHolder).bindAd(item)
        else if (item is Audio) {
            val audioHolder = holder as AudioBindingHolder
            val binding = audioHolder.binding
            val context = binding.root.context
            // The preference is read on every bind. A themeMode() of 1 selects the first drawable
            // resource and any other value selects the second. The icon is set directly, without
            // loading any per-item image.
            val themeMode = (((EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent2)
                .preferencesProvider.get()) as AppPreferences).themeMode()
            if (themeMode == 1) {
                binding.ivAudio.setImageResource(2131231668)
            } else {
                binding.ivAudio.setImageResource(2131231667)
            }
            binding.tvName.text = item.name
            binding.tvDuration.text = AudioUtils.formatDurationHms(item.duration)
            // size is passed as a byte count to Android's Formatter, which renders it with a unit
            // suffix.
            binding.tvByte.text = Formatter.formatFileSize(context, item.size.toLong())
            val adapter = audioHolder.adapter
            // The three listeners share the adapter and the item and differ only by code: 0 for a
            // row tap, 1 for the more button and 2 for a long press on the row.
            binding.root.setOnClickListener(AudioItemClickListener(adapter, item, 0))
            binding.btnMore.setOnClickListener(AudioItemClickListener(adapter, item, 1))
            binding.root.setOnLongClickListener(AudioLongClickListener(adapter, item, 2))
        }
    }
}
