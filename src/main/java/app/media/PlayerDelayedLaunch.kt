package app.media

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
