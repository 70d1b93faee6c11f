package app.media

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Runs on the main thread every 200 ms until the coroutine is cancelled
suspend fun retryLaunchCoroutine(service: ExoPlayerHolder) {
    // A thrown exception is logged and the loop carries on. Only cancellation, raised from delay
    // or withContext, ends it.
    while (true) {
        try {
            withContext(Dispatchers.Main) {
                startPlayback(service)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        delay(200L)
    }
}
