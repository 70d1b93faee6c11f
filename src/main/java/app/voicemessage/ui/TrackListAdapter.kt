/*
 * Binds loaded Audio items to rows showing a position number and a name. The row whose id equals
 * the service's static playingSongId is highlighted, shows a pause icon and, outside recording
 * mode, shows countdownText. Each bind attaches a click listener carrying the row's position,
 * holder, adapter and audio. setTracks replaces the whole list and rebinds every row.
 */
package app.voicemessage.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.media.CallbackDispatcher
import app.media.DelegateAction
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.VoiceMessageFloatWindowService

class TrackListAdapter(
    val playerController: CallbackDispatcher,
    val trackClickHandler: DelegateAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val tracks = arrayListOf<Audio>()

    var clickListener: View.OnClickListener? = null

    /**
     * Shown only on the playing row, and only while isRecordingMode is false; the adapter rebinds
     * nothing when either value changes.
     */
    var countdownText: String = ""
    var isRecordingMode: Boolean = false

    override fun getItemCount() = this.tracks.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val trackHolder = holder as TrackViewHolder
        val audio: Audio = tracks[position]
        // Zero-based, so the first row shows "0".
        val stt: String = position.toString()
        trackHolder.sttView.text = stt
        trackHolder.nameView.text = audio.name

        val playingSongId = VoiceMessageFloatWindowService.playingSongId
        // An id of -1, which FloatWindowController sets on a ConfigEvent, matches no row, leaving
        // every row unhighlighted.
        val isPlaying = audio.id == playingSongId

        if (isPlaying) {
            trackHolder.nameView.setTextColor(
                ContextCompat.getColor(
                    trackHolder.itemView.context,
                    R.color.color_6
                )
            )

            trackHolder.sttView.visibility = View.GONE

            trackHolder.pauseIcon.visibility = View.VISIBLE

            if (isRecordingMode) {
                trackHolder.countdownView.visibility = View.GONE
            } else {
                trackHolder.countdownView.text = countdownText
                trackHolder.countdownView.visibility = View.VISIBLE
            }
        } else {
            trackHolder.nameView.setTextColor(
                ContextCompat.getColor(
                    trackHolder.itemView.context,
                    R.color.black
                )
            )

            trackHolder.sttView.visibility = View.VISIBLE

            trackHolder.countdownView.visibility = View.GONE

            trackHolder.pauseIcon.visibility = View.GONE
        }
        // A new listener is made on every bind, so it always carries the row's current position.
        trackHolder.itemView.setOnClickListener(
            TrackItemClickListener(position, trackHolder, this, audio)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_track_voice_messenger, parent, false)
        return TrackViewHolder(view)
    }

    // The overlay is gone: the list lets go of its files.
    fun onDestroy() {
        tracks.clear()
    }

    /**
     * Clears before adding, so duplicate entries in newTracks are kept but nothing from the old
     * list survives.
     */
    fun setTracks(newTracks: List<Audio>) {
        this.tracks.clear()
        this.tracks.addAll(newTracks)
        notifyDataSetChanged()
    }
}
