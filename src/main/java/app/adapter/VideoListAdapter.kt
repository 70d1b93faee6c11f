/*
 * Shows a RecyclerView list that mixes native ad rows and video rows, choosing each row's type
 * from the class of its entry in items. Video rows show a thumbnail and a formatted duration and
 * send taps and long presses to per-video handlers. When dragHandler is present, video rows also
 * get a touch listener for previewing. One ExoPlayer for those previews is built lazily on the
 * first video bind and kept on the adapter. removeAdItems, which dragHandler's callback triggers,
 * drops all ad rows at once.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdItem
import app.audio.AudioUtils
import app.solnelor.VideoLongClickListener
import app.binding.AlbumItemBinding
import app.binding.LayoutErrorBinding
import app.events2.OnChangeCallback
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import app.ui.audio.VideosCallback
import app.ui.base.ItemsListener
import app.ui.base.NativeAdViewHolder
import app.util.CommonUtils
import app.video.preview.BannerAdBinding
import app.video.preview.PreviewClickListener
import app.video.preview.PreviewState
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.model.Video

/**
 * dragHandler may be null. Video rows then get no preview touch or click handling, and no
 * ad-removal callback is installed.
 */
class VideoListAdapter(val dragHandler: BannerAdBinding?): ItemsListener() {
    /**
     * When true, each video row shows btnMore, which passes its video to firstSettings.
     */
    var selectionMode: Boolean = false
    var onVideoClickListener: ((Video) -> Unit)? = null
    var onVideoLongClickListener: ((Video) -> Unit)? = null
    // Set by the video picker for when an ad row has loaded.
    var onAdLoadSuccess: (() -> Unit)? = null
    var loadControl: DefaultDataSource.Factory? = null
    var player: ExoPlayer? = null
    var firstSettings: VideosCallback? = null
    var secondSettings: VideosCallback? = null

    init {
        // Installs ad removal as the handler's change callback at construction, so whatever fires
        // hostRef clears the ads from this adapter.
        dragHandler?.hostRef = OnChangeCallback {
            removeAdItems()
        }
    }

    fun removeAdItems() {
        // Keeps the remaining entries in their order; for example, [ad, v1, ad, v2] becomes [v1,
        // v2]. notifyDataSetChanged is used because the removed positions can be scattered.
        val remaining = items.filter { it !is AdItem }
        items.clear()
        items.addAll(remaining)
        notifyDataSetChanged()
    }

    /**
     * Returns 0 for AdItem entries and 1 for everything else; onCreateViewHolder builds holders by
     * the same codes.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is AdItem) {
            return 0
        }
        return 1
    }

    override fun onBindViewHolder(holderV2: RecyclerView.ViewHolder, position: Int) {
        when (val data = items[position]) {
            is AdItem -> {
                holderV2 as NativeAdViewHolder
                holderV2.bindAd(data)
            }

            is Video -> {
                holderV2 as VideoItemHolder2
                val video = data
                val bindingV2 = holderV2.binding
                val context = bindingV2.root.context
                // This is the adapter stored in the holder at creation, which is this adapter, so
                // the settings and the player below are its own fields.
                val adapters = holderV2.adapter
                if (adapters.selectionMode) {
                    CommonUtils.setVisible(bindingV2.btnMore)
                    bindingV2.btnMore.setOnClickListener {
                        adapters.firstSettings?.invoke(video)
                    }
                } else {
                    CommonUtils.setGone(bindingV2.btnMore)
                }
                // The preview player is built once and shared by all items
                if (adapters.player == null) {
                    // Built from the first bound view's context, with the data-source factory kept
                    // in loadControl; later binds skip this block and reuse both.
                    adapters.loadControl = DefaultDataSource.Factory(context)
                    val mediaSourceFactory = DefaultMediaSourceFactory(
                        adapters.loadControl!!, DefaultExtractorsFactory()
                    )
                    adapters.player = ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory).build()
                }
                val root = bindingV2.root
                val eVideo = adapters.dragHandler
                eVideo?.let {
                    // Reset on every bind, so the touch listener gets the holder's position at
                    // this bind rather than the position from the row's earlier use.
                    root.setOnTouchListener(
                        PreviewState(it, holderV2.position)
                    )
                    if (!root.hasOnClickListeners()) {
                        root.setOnClickListener(PreviewClickListener())
                    }
                }
                val time = AudioUtils.formatDurationHms(video.duration.toDouble())
                bindingV2.tvDuration.text = time
                // Decodes the thumbnail at no more than 200 by 200; the same drawable stands in
                // while loading and when loading fails.
                Glide.with(context)
                    .load(video.url)
                    .override(200, 200)
                    .placeholder(R.drawable.video_duration_placeholder)
                    .error(R.drawable.video_duration_placeholder)
                    .into(bindingV2.imgVideo)

                CommonUtils.setDebouncedClickListener(root) {
                    adapters.onVideoClickListener?.invoke(video)
                }

                root.setOnLongClickListener(
                    VideoLongClickListener(
                        adapters,
                        video,
                        1
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> NativeAdViewHolder(
                LayoutErrorBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_video,
                    parent,
                    false
                )
                // missingId tracks the view being looked up, so the thrown message names the first
                // absent one. For example, if btnMore is found but imgVideo is not, the message
                // names imgVideo.
                var missingId = R.id.btnMore
                val btnMore = ViewBindings.findChildViewById(view, R.id.btnMore) as AppCompatImageView?
                if (btnMore != null) {
                    missingId = R.id.imgVideo
                    val imgVideo = ViewBindings.findChildViewById(view, R.id.imgVideo) as AppCompatImageView?
                    if (imgVideo != null) {
                        missingId = R.id.tvDuration
                        val tvDuration = ViewBindings.findChildViewById(view, R.id.tvDuration) as TextView?
                        if (tvDuration != null) {
                            // The holder keeps a reference to this adapter, and onBindViewHolder
                            // reads the adapter's settings through it.
                            return VideoItemHolder2(
                                this,
                                AlbumItemBinding(view as ConstraintLayout, btnMore, imgVideo, tvDuration, 3)
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }
}
