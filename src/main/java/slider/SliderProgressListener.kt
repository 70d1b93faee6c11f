/*
 * Shows the queued steps one at a time.
 */
package slider

import app.tutorial.TutorialView
import java.util.LinkedList

/**
 * The home tutorial's steps: the one showing and those still to come, shown in turn.
 */
class SliderProgressListener {
    var current: TutorialView? = null
    val queue = LinkedList<TutorialView>()

    // Shows the next queued step in the container, if any.
    fun next(container: android.view.ViewGroup) {
        current?.dismiss()
        // The current step is dismissed before the next one is added, so at most one shows. When
        // the queue is empty, current becomes null.
        current = queue.poll()?.also { container.addView(it) }
    }
}
