/*
 * Compares the tapped audio with the service's shared playingSongId. On a match it calls the
 * adapter's trackClickHandler. Otherwise it records the new id and passes the audio to
 * playerController.
 */
package app.voicemessage.ui

import android.view.View
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.VoiceMessageFloatWindowService

/**
 * A tapped track row: the playing track stops, any other starts playing in the overlay service.
 */
class TrackItemClickListener(
    val position: Int,
    val holder: TrackViewHolder,
    val adapter: TrackListAdapter,
    val audio: Audio,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // playingSongId lives on the service class, so every list shares one notion of which track
        // is playing.
        if (audio.id == VoiceMessageFloatWindowService.playingSongId) {
            adapter.trackClickHandler.invoke()
        } else {
            // The id is set before playback starts, so the refresh below already highlights the
            // new track.
            VoiceMessageFloatWindowService.playingSongId = audio.id
            adapter.playerController.invoke(audio)
        }
        // Redraws every row so the playing highlight moves with the tap.
        adapter.notifyDataSetChanged()
    }
}
