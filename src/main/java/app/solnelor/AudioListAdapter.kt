/*
 * Binds Audio entries to list rows, showing cover art, formatted duration and an HTML-rendered
 * name. A playing marker appears only on the row whose audio equals selectedAudio. Clicks and long
 * clicks hand the row's Audio to the optional callbacks. selectAudio moves the marker by looking
 * up the old and new positions in items, swapping selectedAudio and then refreshing just those two
 * rows rather than the whole list.
 */
package app.solnelor

import app.binding.AudioItemBinding
import app.audio.AudioUtils
import app.ui.base.BaseListAdapter
import app.util.CommonUtils
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.voicechanger.audioeffect.editor.funnyvoice.R

class AudioListAdapter : BaseListAdapter<Any, ViewBinding>() {

    var selectedAudio: Audio? = null
    var onItemClickListener: ((Audio) -> Unit)? = null
    var onItemLongClickListener: ((Audio) -> Unit)? = null

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return AudioItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun bindItem(binding: ViewBinding, data: Any, position: Int, context: Context) {
        val b = binding as AudioItemBinding
        val audio = data as Audio

        Glide.with(context)
            .load(audio.getAlbumArtUri())
            .placeholder(R.drawable.bg_vdpart_3)
            .error(R.drawable.bg_vdpart_3)
            .into(b.ivCover)

        b.tvTime.text = AudioUtils.formatDurationHms(audio.duration)

        // The flags overload of fromHtml exists from API 24 (N) on, so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            b.tvAudioName.setText(
                Html.fromHtml(audio.name, Html.FROM_HTML_MODE_LEGACY),
                TextView.BufferType.SPANNABLE
            )
        } else {
            b.tvAudioName.setText(
                Html.fromHtml(audio.name), TextView.BufferType.SPANNABLE
            )
        }

        // Equality here is equals, so a different Audio instance that compares equal also shows
        // the marker.
        if (selectedAudio == audio) {
            CommonUtils.setVisible(b.ivAudioPlaying)
        } else {
            CommonUtils.setGone(b.ivAudioPlaying)
        }

        b.root.apply {
            setOnClickListener {
                onItemClickListener?.invoke(audio)
            }

            setOnLongClickListener {
                onItemLongClickListener?.invoke(audio)
                // Returning true consumes the long press even when no listener is set, so it is
                // not also handled as a plain click.
                return@setOnLongClickListener true
            }
        }
    }

    fun selectAudio(audio: Audio?) {
        // indexOf gives -1 when the audio is not in items, and the elvis gives -1 when nothing was
        // selected. Both lookups run before selectedAudio changes so the old row can still be
        // found.
        val lastSelected = selectedAudio?.let { items.indexOf(it) } ?: -1
        val currentSelected = audio?.let { items.indexOf(it) } ?: -1

        selectedAudio = audio

        notifyItemChanged(lastSelected)
        notifyItemChanged(currentSelected)
    }
}
