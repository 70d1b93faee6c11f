/*
 * Adjusts only viewModel.startTrim, whichever pair of buttons is pressed. Each accepted step marks
 * the activity as processing, moves the preview's start marker and refreshes the time labels.
 */
package app.bravevel.ui

import android.view.View
import app.binding.NoiseRemoveScreenBinding
import logging.LogUtil
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoiseActivity

/**
 * Moves the preview position 100 ms back or forward depending on the pressed view.
 */
fun (AudioRemoveNoiseActivity).seekStepCoroutine(v: View) = with(binding as NoiseRemoveScreenBinding) {
    when (v) {
        // A step that would go below 0 is skipped, e.g. 50 stays 50.
        btnStartTimeDown, btnEndTimeDown -> {
            (viewModel.startTrim - 100).takeIf { timeMs -> timeMs >= 0 }.run {
                this?.let {
                    viewModel.startTrim = it
                    isProcessing = true
                    noisePreview.seekStart(it.toFloat())
                    updateTimeLabels()
                }
            }
        }
        btnStartTimeUp, btnEndTimeUp -> {
            (viewModel.startTrim + 100).plus(60_000).run {
                LogUtil.log("up: $this")
                takeIf { timeMs -> timeMs <= viewModel.duration }.run {
                    this?.let {
                        viewModel.startTrim = it.minus(60_000)
                        isProcessing = true
                        noisePreview.seekStart(viewModel.startTrim.toFloat())
                        updateTimeLabels()
                    }
                }
            }
        }
    }
}
