/*
 * Resizes the video view to the video's aspect ratio whenever the player reports a size. One side
 * of the view keeps its current size.
 */
package app.bravevel.ui

import android.media.MediaPlayer
import app.binding.VideoRemoveNoiseBinding
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.VideoRemoveNoiseActivity

class VideoSizeChangeListener(
    private val activity: VideoRemoveNoiseActivity
) : MediaPlayer.OnVideoSizeChangedListener {
    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        if (!activity.canChangeState()) {
            return
        }
        // Kích thước chưa xác định hoặc không có video
        if (width == 0 || height == 0) {
            return
        }
        val binding = activity.binding as VideoRemoveNoiseBinding
        var containerWidth = binding.videoView.width
        var containerHeight = binding.videoView.height
        var videoWidth = width
        var videoHeight = height

        val params = binding.videoView.layoutParams
        // Landscape keeps the view's width; portrait or square keeps its height. Integer division
        // rounds down: a 1080-wide view with 1920x1080 video becomes 1080x607.
        if (videoWidth > videoHeight) {
            params.width = containerWidth
            params.height = containerWidth * videoHeight / videoWidth
        } else {
            params.width = containerHeight * videoWidth / videoHeight
            params.height = containerHeight
        }
        binding.videoView.layoutParams = params
    }

}
