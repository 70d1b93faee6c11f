/*
 * Repeats a cut boundary step for as long as the calling coroutine lives; the loop has no exit, so
 * it ends only when that coroutine is cancelled, which delay notices. Each tick edits cutViewModel
 * on the main dispatcher, and a view matching none of the four buttons changes nothing.
 */
package app.garsatec

import android.view.View
import com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Moves the cut boundary bound to the held button by 100 on the main thread, then waits 100 ms and repeats.
internal suspend fun scrollRepeat(view: View, activity: GarsaTecActivity){
    while (true) {
        withContext(Dispatchers.Main) {
            when (view) {
                activity.binding.btnStartTimeDown -> {
                    val currentTime = activity.cutViewModel.startTime() - 100F
                    // A step below zero clamps to zero: start 50 gives -50, so start becomes 0.
                    if (currentTime < 0) {
                        activity.cutViewModel.startPosition.setValue(0F)
                    } else {
                        activity.cutViewModel.startPosition.setValue(currentTime)
                    }
                }

                activity.binding.btnStartTimeUp -> {
                    val currentTime = activity.cutViewModel.startTime() + 100F
                    // Start must stay strictly below end: with start 900 and end 1000, 1000 is not
                    // below 1000, so nothing changes.
                    if (currentTime < activity.cutViewModel.endTime()) {
                        activity.cutViewModel.startPosition.setValue(currentTime)
                    } else return@withContext
                }

                activity.binding.btnEndTimeDown -> {
                    val currentTime = activity.cutViewModel.endTime() - 100F
                    // End must stay strictly above start, so a step that would reach or pass start
                    // is skipped.
                    if (currentTime > activity.cutViewModel.startTime()) {
                        activity.cutViewModel.endPosition.setValue(currentTime)
                    } else return@withContext
                }

                activity.binding.btnEndTimeUp -> {
                    val currentTime = activity.cutViewModel.endTime() + 100F
                    // End clamps to duration: end 9950 with duration 10000 gives 10050, so end
                    // becomes 10000.
                    if (currentTime > activity.cutViewModel.duration) {
                        activity.cutViewModel.endPosition.setValue(activity.cutViewModel.duration)
                    } else activity.cutViewModel.endPosition.setValue(currentTime)
                }
            }
        }
        delay(100L)
    }
}
