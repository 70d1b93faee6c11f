package app.media

import app.util.gone
import app.util.visible
import com.torvozo.videovoicechanger.valsavia.ui.preview.BaseVideoPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 1.5 s, then builds the banner on the main thread. If the coroutine is cancelled during the
 * delay, the banner is never built.
 */
suspend fun playerDelayedLaunch(activity: BaseVideoPlayerActivity<*>) {
    delay(1500L)
    withContext(Dispatchers.Main) {
        bannerAdContainer(activity)
    }
}

/**
 * The step run 1.5 s after each play/pause change (BaseVideoPlayerActivity.restartProgressJob):
 * the player's controls get out of the way while the video plays and come back once it stops; a
 * tap on the player still toggles them (ClickListener case 4).
 */
fun bannerAdContainer(activity: BaseVideoPlayerActivity<*>) {
    if (activity.mediaPreviewManager.player?.isPlaying == true) {
        activity.playerBinding.layoutController.gone()
    } else {
        activity.playerBinding.layoutController.visible()
    }
}
