/*
 * Runs as a LiveData observer on the cut-audio screen, with one instance per observed value chosen
 * by mode. The position modes write the time label, move the matching trimmer thumb and refresh
 * the action button, so the label, the trimmer and the button always show the same position. The
 * waveform mode switches between the loading, waveform and error views as the load state changes.
 */
package app.garsatec

import app.audio.AudioUtils
import app.util.setGone
import app.util.setVisible
import com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity

/**
 * Observer bodies of the cut-audio screen; mode 0 follows the start position, 1 the end position
 * and any other value the waveform load.
 */
class CutAudioObserverCallback(val activity: GarsaTecActivity, val mode: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (mode) {
            0 -> {
                // A null position leaves the views unchanged, and a value that is not a Float
                // fails the cast.
                val start = value as Float? ?: return
                binding.tvStartTime.text = AudioUtils.formatDurationWithTenths(start.toDouble())
                // Each thumb is moved from the observed value, so every source that writes the
                // position keeps the trimmer in sync.
                binding.videoTrimmer.seekLeftThumb(start)
                activity.updateActionButtonText()
            }

            1 -> {
                val end = value as Float? ?: return
                binding.tvEndTime.text = AudioUtils.formatDurationWithTenths(end.toDouble())
                binding.videoTrimmer.seekRightThumb(end)
                activity.updateActionButtonText()
            }

            else -> {
                // A null state is the view model's initial value, so the observer shows the loader
                // until onAmplitudes posts a result.
                val result = value as Result<*>?
                // No result yet means the amplitudes are still loading.
                if (result == null) {
                    binding.layoutLoading.loadingRoot.setVisible()
                    return
                }
                binding.layoutLoading.loadingRoot.setGone()
                // A failed Result gives null here and shows the error view, while the loader stays
                // hidden in both outcomes.
                val amplitudes = result.getOrNull() as List<*>?
                if (amplitudes != null) {
                    // Entries that are not Int are dropped before the trimmer draws the wave.
                    binding.videoTrimmer.setWaveFiles(amplitudes.filterIsInstance<Int>())
                } else {
                    binding.layoutError.errorRoot.setVisible()
                }
            }
        }
    }
}
