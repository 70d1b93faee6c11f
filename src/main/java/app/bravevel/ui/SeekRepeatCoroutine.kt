/*
 * Runs seekStepCoroutine for the given view on the main thread every 100 ms until the calling
 * coroutine is cancelled.
 */
package app.bravevel.ui

import android.view.View
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoiseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun (AudioRemoveNoiseActivity).seekRepeatCoroutine(v: View): Nothing {
    while (true) {
        withContext(Dispatchers.Main) {
            seekStepCoroutine(v)
        }
        delay(100)
    }
}
