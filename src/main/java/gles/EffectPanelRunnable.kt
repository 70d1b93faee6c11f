/*
 * Runs the renderer action chosen by kind on whatever thread it is posted to, and any kind other
 * than 1 does nothing.
 */
package gles

import app.preview.PreviewRenderer

/**
 * Work queued on the preview's GL thread; kind 1 releases the renderer when the camera screen
 * pauses.
 */
class EffectPanelRunnable(private val renderer: PreviewRenderer, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> renderer.release()
        }
    }
}
