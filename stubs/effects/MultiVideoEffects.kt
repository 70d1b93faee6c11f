// Stand-in for the GL surface of the GPUCameraRecorder-style filter library (a GLSurfaceView the
// renderer draws the filtered camera into). The GPU is the device's: no GL thread runs here, so an
// event queued for the GL thread runs at once on the caller.
package effects

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

open class MultiVideoEffects(context: Context, attrs: AttributeSet?) : GLSurfaceView(context, attrs) {
    override fun queueEvent(r: Runnable) = r.run()

    /**
     * This is empty, unlike GLSurfaceView, which pauses its GL thread.
     */
    override fun onPause() {}

    override fun onResume() {}
}
