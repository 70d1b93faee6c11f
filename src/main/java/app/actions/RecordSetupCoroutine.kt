/*
 * Completes a recording by resetting its start time, showing the content layer and pausing
 * briefly, then hands off to the editor through executeWithAd.
 */
package app.actions

import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.CommonUtils

suspend fun RecordSetupCoroutine(activity: RecordVideoActivity) {
    activity.recordStartTime = 0L
    CommonUtils.setVisible(activity.binding.flContent)
    // The 20 ms wait runs on the IO dispatcher. withContext then resumes on the caller's
    // dispatcher, which is the main thread of lifecycleScope, before executeWithAd is called.
    withContext(Dispatchers.IO) {
        DelayCoroutine()
    }
    activity.executeWithAd(
        RecordActionFunction(
            activity,
            2
        )
    )
}

// VideoRecorder runs this once a recording is complete.
fun launchRecordSetup(activity: RecordVideoActivity) = activity.lifecycleScope.launch { RecordSetupCoroutine(activity) }
