/*
 * Success stores the output path through saveEffectPath. Progress, failure and cancel each post a
 * ProgressItem or an ErrorItem, and cancel's ErrorItem carries null. postValue can be called from
 * any thread, and observers see only the last value posted before the main thread applies it.
 */
package app.splash

import app.export.ExportListener
import app.model2.ErrorItem
import app.model2.ProgressItem
import app.voice.VideoEffectViewModel

/**
 * FFmpeg listener of the video effect screen's audio extraction (kind 19): progress and the
 * outcome go to the view model's list state.
 */
class ConvertVideoListener(
    private val viewModel: VideoEffectViewModel,
    private val kind: Int,
) : ExportListener {
    override fun onSuccess(timestamp: Long, outputPath: String) {
        viewModel.saveEffectPath(outputPath)
    }

    override fun onProgress(progress: Int, timestamp: Long) {
        viewModel.effectListLiveData.postValue(ProgressItem(progress))
    }

    override fun onFailure(timestamp: Long, errorMessage: String) {
        viewModel.effectListLiveData.postValue(ErrorItem(errorMessage))
    }

    override fun onCancel(timestamp: Long) {
        viewModel.effectListLiveData.postValue(ErrorItem(null))
    }
}
