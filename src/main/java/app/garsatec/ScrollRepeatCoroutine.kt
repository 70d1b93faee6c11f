package app.garsatec

import android.view.View
import com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity
import app.coroutine2.CoroutineLauncher
import coroutines2.MainDispatcher

// Moves the cut boundary bound to the held button by 100 on the main thread, then waits 100 ms and repeats.
internal suspend fun scrollRepeat(view: View, activity: GarsaTecActivity){
    // The loop has no exit of its own; it runs until its coroutine stops.
    while (true) {
        // State changes run on the main dispatcher; the wait between steps runs outside it.
        CoroutineLauncher.withContext(MainDispatcher.mainDispatcher) {
            when (view) {
                activity.binding.btnStartMinus -> {
                    val currentTime = activity.cutViewModel.startTime() - 100F
                    // Clamped at 0, so the start never goes negative.
                    if (currentTime < 0) {
                        activity.cutViewModel.startState.setValue(0F)
                    } else {
                        activity.cutViewModel.startState.setValue(currentTime)
                    }
                }

                activity.binding.btnStartPlus -> {
                    val currentTime = activity.cutViewModel.startTime() + 100F
                    // Start must stay strictly below end; with start 900 and end 1000 the step
                    // gives 1000, which is not below, so nothing changes.
                    if (currentTime < activity.cutViewModel.endTime()) {
                        activity.cutViewModel.startState.setValue(currentTime)
                    } else return@withContext
                }

                activity.binding.btnEndMinus -> {
                    val currentTime = activity.cutViewModel.endTime() - 100F
                    // End must stay strictly above start, or the step is skipped.
                    if (currentTime > activity.cutViewModel.startTime()) {
                        activity.cutViewModel.endState.setValue(currentTime)
                    } else return@withContext
                }

                activity.binding.btnEndPlus -> {
                    val currentTime = activity.cutViewModel.endTime() + 100F
                    // Clamped to the duration, so end never passes it.
                    if (currentTime > activity.cutViewModel.duration) {
                        activity.cutViewModel.endState.setValue(activity.cutViewModel.duration)
                    } else activity.cutViewModel.endState.setValue(currentTime)
                }
            }
        }
        CoroutineLauncher.delay(100L)
    }
}
