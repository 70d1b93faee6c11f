/*
 * Each posting clears one controller's scrollState to 0, and kind picks the controller type to
 * cast to.
 */
package common

import android.view.View
import app.ui.adapter.AudioListController
import app.ui.adapter.FileListController

/**
 * Posted one second after a list row is released: clears the row's scroll state (set to 1000 on
 * the tap) so the row can fire again. Kind 2 is an audio row, kind 3 a file row.
 */
class DelayedViewAction(
    private val kind: Int,
    private val controller: Any,
    private val view: View,
) : Runnable {
    override fun run() {
        // Every kind but 2 is treated as a file row, so a controller that does not match its kind
        // throws ClassCastException.
        when (kind) {
            2 -> (controller as AudioListController).scrollState = 0
            else -> (controller as FileListController).scrollState = 0
        }
    }
}
