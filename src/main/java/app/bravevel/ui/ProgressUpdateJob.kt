package app.bravevel.ui

import app.binding.VideoRemoveNoiseBinding
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.VideoRemoveNoiseActivity
import kotlinx.coroutines.delay

/**
 * The receiver is the current playback position in milliseconds. Each call updates the slider and
 * bar once and then waits 50 ms, so callers loop it.
 */
suspend fun Int.progressUpdateJob(activity: VideoRemoveNoiseActivity) {
    // Vị trí phát hiện tại
    val currentTime = this
    // Xác định thời điểm kết thúc của khoảng cắt.
    // Nếu chiều dài video lớn hơn 60 giây thì kết thúc tại positionMs + 60000, nếu không thì tại durationMs.
    val endTime = if (activity.viewModel.durationMs > 60000) activity.viewModel.positionMs + 60000 else activity.viewModel.durationMs
    // Nếu vị trí hiện tại vượt quá endTime, reset lại vị trí phát về positionMs
    if (currentTime > endTime) {
        // seek về vị trí start của đoạn được chọn
        activity.seek(activity.viewModel.positionMs)
        // seek moves to the window start, then mediaPlayer is reset to 0.
        activity.mediaPlayer?.seekTo(0)
    }
    (activity.binding as VideoRemoveNoiseBinding).slider.setProgressChanged(currentTime)
    // Tính progress của ProgressBar trong khung cắt:

    // Cập nhật ProgressBar dựa trên currentTime và positionMs
    (activity.binding as VideoRemoveNoiseBinding).progressBar.progress = currentTime - activity.viewModel.positionMs
    // Nghỉ 50ms
    delay(50)
}
