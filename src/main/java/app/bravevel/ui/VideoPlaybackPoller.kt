package app.bravevel.ui

import com.torvozo.videovoicechanger.valsavia.ui.removenoise.VideoRemoveNoiseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Seeks the UI to the player position in an endless loop, with no delay between rounds.
 */
class VideoPlaybackPoller(
    private val hostActivity: VideoRemoveNoiseActivity,
) {
    suspend fun run() {
        val activity = hostActivity
        // Quits at once if no player exists when the loop starts; a player set later is never
        // polled.
        val player = activity.mediaPlayer ?: return
        // Keeps pushing the current player position to the UI on the main thread
        while (true) {
            val progress = player.currentPosition
            withContext(Dispatchers.Main) {
                PlaybackSeekEffect(progress, activity).run()
            }
        }
    }
}
