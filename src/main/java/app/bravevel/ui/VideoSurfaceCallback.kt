/*
 * Attaches the video noise-removal activity's player to its surface view when the surface is
 * created. Size changes and destruction are left empty.
 */
package app.bravevel.ui

import android.view.SurfaceHolder
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.VideoRemoveNoiseActivity
import app.binding.VideoRemoveNoiseBinding

class VideoSurfaceCallback(
    private val activity: VideoRemoveNoiseActivity,
) : SurfaceHolder.Callback {
    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int,
    ) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val owner = activity
        // With no player yet, setDisplay is skipped.
        owner.videoPlayer?.setDisplay(holder)
        // The surface buffer is fixed to the view's width and height at the moment of creation,
        // and later changes are ignored.
        holder.setFixedSize(
            (owner.binding as VideoRemoveNoiseBinding)
                .surfaceView.width,
            (owner.binding as VideoRemoveNoiseBinding).surfaceView.height,
        )
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
