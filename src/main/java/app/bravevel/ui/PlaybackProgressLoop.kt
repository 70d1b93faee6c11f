package app.bravevel.ui

import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaybackProgressLoop(
    private val activity: AudioRemoveNoise2Activity,
) {
    suspend fun run() {
        // Polls the player forever and syncs its position on the main thread
        while (true) {
            // With no player this spins without suspending, so it never yields while the player is
            // null.
            val player = activity.mediaPlayer ?: continue
            val currentPosition = player.currentPosition
            withContext(Dispatchers.Main) {
                PlaybackPositionSync(currentPosition, activity).run()
            }
        }
    }
}
