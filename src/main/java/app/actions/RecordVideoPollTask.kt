/*
 * Calls the activity's pollRecordVideo on the main thread about ten times a second for as long as
 * its coroutine is active.
 */
package app.actions

import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RecordVideoPollTask(private val activity: RecordVideoActivity) {

    suspend fun run() {
        // The loop stops only through cancellation, which withContext and delay both check.
        while (true) {
            withContext(Dispatchers.Main) {
                activity.pollRecordVideo()
            }
            // The wait starts after each poll returns, so the real period is 100 ms plus the
            // poll's own duration.
            delay(100)
        }
    }

    companion object {
        // RunnableTask kind 5 starts the timer once recording runs; the recorder cancels it on stop.
        @JvmStatic
        fun launch(activity: RecordVideoActivity): Job =
            CoroutineScope(Dispatchers.Default).launch { RecordVideoPollTask(activity).run() }
    }
}
