package app.bravevel.ui

import android.view.View
import app.binding.NoiseRemoveScreenBinding
import logging.LogUtil
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoiseActivity

/**
 * Moves the preview position 100 ms back or forward depending on the pressed view.
 */
fun (AudioRemoveNoiseActivity).seekStepCoroutine(v: View) = with(binding as NoiseRemoveScreenBinding) {
    // Play and reset step back; pause and save step forward.
    when (v) {
        ivPlay, btnReset -> {
            (viewModel.position - 100).takeIf { timeMs -> timeMs >= 0 }.run {
                this?.let {
                    viewModel.position = it
                    isProcessing = true
                    noisePreview.seekStart(it)
                    updateTimeLabels()
                }
            }
        }
        ivPause, btnSave -> {
            (viewModel.position + 100).plus(60_000).run {
                LogUtil.log("up: $this")
                takeIf { timeMs -> timeMs <= viewModel.durationMs }.run {
                    this?.let {
                        // The minute is taken off again, so the stored position moves by just 100
                        // ms.
                        viewModel.position = it.minus(60_000)
                        isProcessing = true
                        noisePreview.seekStart(viewModel.position)
                        updateTimeLabels()
                    }
                }
            }
        }
    }
}
