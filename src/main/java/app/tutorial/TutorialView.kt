/*
 * An overlay that takes itself off whatever ViewGroup holds it.
 */
package app.tutorial

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * One step of the home tutorial, laid over the screen; dismissing it takes it off its parent.
 */
class TutorialView(context: Context) : FrameLayout(context) {
    /**
     * A detached view has no parent, so a second call does nothing.
     */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    // Leaving the tutorial early (back press) closes the step the same way.
    fun destroy() = dismiss()
}
