/*
 * Shows a mixed list of media rows and ad rows, where mode 0 shows audio rows and any other mode
 * shows video rows. getItemViewType classifies each position, onCreateViewHolder builds either an
 * ad holder or a content holder for that type, and onBindViewHolder fills the holder and attaches
 * listeners. The three methods must agree on the numbering, which differs between the modes. The
 * items list and mode are the shared state: bind casts holders by the item's runtime class, so an
 * item must keep the same kind between type lookup and bind. selectedItems reads the same list to
 * collect checked rows.
 */
package ui.adapter

import app.actions.MultiClickListener
import app.audio.AudioUtils
import app.billing.sale.ClickActionListener
import app.binding.LayoutErrorBinding
import app.binding.LayoutLoadingBinding
import app.binding.MultiVideoItemBinding
import app.core.AppComponent2
import app.ui.base.ItemsListener
import app.ui.base.NativeAdViewHolder
import app.util.ViewExt as CommonUtils
import app.prefs.AppPreferences
import di.AppComponent
import android.text.format.Formatter
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder as l0_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import java.text.DateFormat
import java.util.ArrayList
import java.util.Locale
import androidx.viewbinding.ViewBindings
import app.ads.AdItem
import dagger.hilt.android.EntryPointAccessors

// mode 0 lists audio files, any other mode lists videos
class MediaListAdapter(val mode: Int) : ItemsListener() {
    var clickListener: ((Any) -> Unit)? = null

    /**
     * The numbering is swapped between modes. In mode 0 an AdItem is 1 and every other item is 0.
     * In mode 2 an AdItem is 0 and every other item is 1. Any non-ad item gets the content type,
     * not only Audio or Video.
     */
    override fun getItemViewType(position: Int) = when(mode) {
        0 -> {
            val item = items[position]
            if (item is AdItem) 1 else 0
        }
        else -> {
            val item = items[position]
            if (item is AdItem) 0 else 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): l0_2 {
        when(mode) {
            0 -> {
                // Every view type except 1 is built as an audio row here, so only type 1 reaches
                // the ad holder below.
                if (viewType != 1) {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_multi_audio, parent, false)
                    // missingId always holds the ID being looked up, so the exception names the
                    // first view that is absent. For example, if btnCheck and cvImage exist but
                    // ivAudio does not, missingId is R.id.ivAudio at the throw.
                    var missingId = R.id.btnCheck
                    val btnCheck = ViewBindings.findChildViewById(view, R.id.btnCheck) as CheckBox?
                    if (btnCheck != null) {
                        missingId = R.id.cvImage
                        // cvImage and layoutInfo are only checked for presence; neither is passed
                        // into the binding.
                        if ((ViewBindings.findChildViewById(view, R.id.cvImage) as CardView?) != null) {
                            missingId = R.id.ivAudio
                            val ivAudio = ViewBindings.findChildViewById(view, R.id.ivAudio) as AppCompatImageView?
                            if (ivAudio != null) {
                                missingId = R.id.layoutInfo
                                if ((ViewBindings.findChildViewById(view, R.id.layoutInfo) as LinearLayoutCompat?) != null) {
                                    missingId = R.id.layoutSelected
                                    val layoutSelected = ViewBindings.findChildViewById(view, R.id.layoutSelected) as FrameLayout?
                                    if (layoutSelected != null) {
                                        missingId = R.id.tvDuration
                                        val tvDuration = ViewBindings.findChildViewById(view, R.id.tvDuration) as TextView?
                                        if (tvDuration != null) {
                                            missingId = R.id.tvName
                                            val tvName = ViewBindings.findChildViewById(view, R.id.tvName) as TextView?
                                            if (tvName != null) {
                                                missingId = R.id.tvSize
                                                val tvSize = ViewBindings.findChildViewById(view, R.id.tvSize) as TextView?
                                                if (tvSize != null) {
                                                    missingId = R.id.tvTime
                                                    val tvTime = ViewBindings.findChildViewById(view, R.id.tvTime) as TextView?
                                                    if (tvTime != null) {
                                                        // The root is cast to ConstraintLayout, so a layout
                                                        // with a different root type throws
                                                        // ClassCastException here.
                                                        val binding = LayoutLoadingBinding(
                                                            view as ConstraintLayout, btnCheck, ivAudio, layoutSelected,
                                                            tvDuration, tvName, tvSize, tvTime
                                                        )
                                                        return ConstraintBindingHolder(this, binding)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This line runs only when one of the nested lookups returned null, because
                    // every fully successful path returns earlier.
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                // In mode 0, view type 1 is an ad row.
                val view = LayoutErrorBinding.inflate(LayoutInflater.from(parent.context), parent)
                return NativeAdViewHolder(view)
            }
            else -> {
                // In video mode the numbering is reversed, so every type except 0 becomes a video
                // row.
                if (viewType != 0) {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_multi_video, parent, false)
                    var missingId = R.id.btnCheck
                    val btnCheck = ViewBindings.findChildViewById(view, R.id.btnCheck) as CheckBox?
                    if (btnCheck != null) {
                        missingId = R.id.imgVideo
                        val imgVideo = ViewBindings.findChildViewById(view, R.id.imgVideo) as AppCompatImageView?
                        if (imgVideo != null) {
                            missingId = R.id.layoutSelected
                            val layoutSelected = ViewBindings.findChildViewById(view, R.id.layoutSelected) as FrameLayout?
                            if (layoutSelected != null) {
                                missingId = R.id.tvDuration
                                val tvDuration = ViewBindings.findChildViewById(view, R.id.tvDuration) as TextView?
                                if (tvDuration != null) {
                                    // The video row needs only four child views, all of which go
                                    // into the binding.
                                    val binding = MultiVideoItemBinding(
                                        view as ConstraintLayout, btnCheck, imgVideo, layoutSelected, tvDuration
                                    )
                                    return ListBindingHolder(this, binding)
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                // In video mode, view type 0 is an ad row.
                val view = LayoutErrorBinding.inflate(LayoutInflater.from(parent.context), parent)
                return NativeAdViewHolder(view)
            }
        }
    }

    /**
     * The holder is cast according to the item's class, which only works if getItemViewType gave
     * this position the matching type. Items that are neither AdItem nor the mode's media class
     * are left unbound.
     */
    override fun onBindViewHolder(holder: l0_2, position: Int) {
        when(mode) {
            0 -> {
                val item = items[position]
                if (item is AdItem) (holder as NativeAdViewHolder).bindAd(item)
                else if (item is Audio) {
                    val audioHolder = holder as ConstraintBindingHolder
                    val binding = audioHolder.binding
                    val context = binding.root.context
                    // The theme is read from preferences through the Hilt entry point on every
                    // bind. A themeMode() of 1 picks the first drawable resource and any other
                    // value picks the second. That drawable serves as both placeholder and error
                    // image while Glide loads the album art.
                    val iconRes = if ((((EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent2)
                            .preferencesProvider.get()) as AppPreferences).themeMode() == 1) {
                        2131231668
                    } else {
                        2131231667
                    }
                    com.bumptech.glide.Glide.with(context).load(item.getAlbumArtUri()).placeholder(iconRes).error(iconRes)
                        .into(binding.ivAudio)
                    binding.tvName.text = item.name
                    binding.tvDuration.text = AudioUtils.formatDurationHms(item.duration)
                    binding.tvSize.text = Formatter.formatFileSize(context, item.size.toLong())
                    // date is treated as seconds and turned into milliseconds. Converting to Long
                    // before multiplying matters: a value such as 1,700,000,000 times 1000 would
                    // overflow Int. Style 1 is DateFormat.LONG for the date and 3 is
                    // DateFormat.SHORT for the time.
                    binding.tvTime.text = DateFormat.getDateTimeInstance(1, 3, Locale.getDefault())
                        .format(item.date.toLong() * 1000)
                    // Both the checkbox and the overlay are set on every bind, in both branches.
                    // Recycled holders would otherwise keep the previous item's selection state.
                    binding.btnCheck.isChecked = item.isSelected
                    if (item.isSelected) {
                        CommonUtils.show(binding.layoutSelected)
                    } else {
                        CommonUtils.hide(binding.layoutSelected)
                    }
                    val adapter = audioHolder.adapter
                    binding.root.setOnClickListener(MultiClickListener(16, adapter, item))
                    // The checkbox listener receives the item, the holder, the adapter and the
                    // code 1, while the video branch passes 2.
                    binding.btnCheck.setOnClickListener(MediaCheckListener(item, audioHolder, adapter, 1))
                    binding.root.setOnClickListener(ClickActionListener(audioHolder, 21))
                }
            }
            else -> {
                val item = items[position]
                if (item is AdItem) (holder as NativeAdViewHolder).bindAd(item)
                else if (item is Video) {
                    val videoHolder = holder as ListBindingHolder
                    val binding = videoHolder.binding
                    val context = binding.root.context
                    // Video duration is converted to Double before the same formatter is used,
                    // whereas the audio duration is passed as it is.
                    binding.tvDuration.text = AudioUtils.formatDurationHms(item.duration.toDouble())
                    // The thumbnail is loaded from item.url and sized to 200 by 200 pixels. One
                    // drawable resource serves as both placeholder and error image.
                    com.bumptech.glide.Glide.with(context).load(item.url).override(200, 200).placeholder(2131231879).error(2131231879)
                        .into(binding.imgVideo)
                    binding.btnCheck.isChecked = item.isSelected
                    if (item.isSelected) {
                        CommonUtils.show(binding.layoutSelected)
                    } else {
                        CommonUtils.hide(binding.layoutSelected)
                    }
                    binding.btnCheck.setOnClickListener(MediaCheckListener(item, videoHolder, videoHolder.adapter, 2))
                    binding.root.setOnClickListener(ClickActionListener(videoHolder, 22))
                }
            }
        }
    }

    /**
     * Returns the items of the mode's media class whose isSelected is true, in list order. Ad
     * items are never included.
     */
    fun selectedItems() =  when(mode) {
        0 -> items.filterIsInstance<Audio>().filter { it.isSelected } as ArrayList<Any>
        else -> items.filterIsInstance<Video>().filter { it.isSelected } as ArrayList<Any>
    }
}
