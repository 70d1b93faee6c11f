/*
 * When run, it re-enables taps on the view by setting it clickable again.
 */
package app.ui.util

import android.view.View

/** Posted by DebouncedClickListener after its delay; kind 1, the one it posts, makes the view clickable again. */
class ClickableRunnable(val kind: Int, val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
