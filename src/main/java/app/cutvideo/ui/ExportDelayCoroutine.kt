/*
 * Nudges the cut range while a time button is held, deciding the change by which binding button
 * was clicked. The start time is floored at 0 and kept strictly below the end time. The end time
 * is capped at the duration and kept strictly above the start time. All reads and writes of the
 * view model happen on the main dispatcher.
 */
package app.cutvideo.ui

import android.view.View
import com.torvozo.videovoicechanger.valsavia.ui.cutvideo.CutVideoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Steps the start or end time for the given button by 100 on the main thread, repeating every 100 ms.
internal suspend fun exportDelayCoroutine(clickedView: View, activity: CutVideoActivity) {
        // The loop has no exit of its own. It runs until the calling coroutine is cancelled, and
        // the cancellable delay is where that cancellation takes effect.
        while (true) {
            // Each step hops to the main dispatcher because it reads and sets the view model's
            // values.
            withContext(Dispatchers.Main) {
                when (clickedView) {
                    activity.binding.btnStartTimeDown -> {
                        val newStart = activity.viewModel.startTime().minus(100F)
                        // Going below zero is clamped rather than skipped; for example, a start of
                        // 50 steps to -50 and is set to 0.
                        if (newStart < 0F) {
                            activity.viewModel.startTime.setValue(0F)
                        } else {
                            activity.viewModel.startTime.setValue(newStart)
                        }
                    }

                    activity.binding.btnStartTimeUp -> {
                        val newStart = activity.viewModel.startTime().plus(100F)
                        // A blocked step only skips this pass, and the loop tries again after the
                        // next delay. For example, with start 4950 and end 5000, 5050 ≥ 5000
                        // leaves the start unchanged.
                        if (newStart >= activity.viewModel.endTime()) return@withContext
                        activity.viewModel.startTime.setValue(newStart)
                    }

                    activity.binding.btnEndTimeDown -> {
                        val newEnd = activity.viewModel.endTime().minus(100F)
                        // This keeps the end strictly after the start, so the range never shrinks
                        // to zero length.
                        if (newEnd <= activity.viewModel.startTime()) return@withContext
                        activity.viewModel.endTime.setValue(newEnd)
                    }

                    activity.binding.btnEndTimeUp -> {
                        val newEnd = activity.viewModel.endTime().plus(100F)
                        // Overshooting is clamped to the duration; for example, with duration
                        // 9950, an end of 9900 steps to 10000 and is set to 9950.
                        if (newEnd > activity.viewModel.duration) {
                            activity.viewModel.endTime.setValue(activity.viewModel.duration)
                        } else {
                            activity.viewModel.endTime.setValue(newEnd)
                        }
                    }
                }
            }

            delay(100)
        }
    }
