/*
 * Runs one of three flag-driven actions chosen by kind: showing or hiding the camera flash button,
 * passing the flag to y3_2.j, or setting the player's skip-silence option.
 */
package app.actions

import com.applovin.impl.y3_2
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity
import playback.PlaybackComponent
import player.BooleanEvent
import app.util.CommonUtils

class BooleanActionRunnable(
    private val kind: Int,
    private val target: Any,
    private val flag: Boolean,
) : Runnable {

    /**
     * Shortcut that always builds the flash-button action, kind 0.
     */
    constructor(flag: Boolean, target: RecordVideoActivity) : this(
        0,
        target,
        flag
    )

    override fun run() {
        when (kind) {
            0 -> {
                val layout = (target as RecordVideoActivity).getBinding().btnCameraFlash
                if (flag) CommonUtils.setVisible(layout) else CommonUtils.setGone(layout)
            }
            1 -> {
                y3_2.j(target as y3_2, flag)
            }
            else -> {
                val component = target as PlaybackComponent
                val player = component.host.player
                // Event 23 is sent only when the value actually changes, so repeated calls with
                // the same flag notify listeners once.
                if (player.skipSilenceEnabled != flag) {
                    player.skipSilenceEnabled = flag
                    player.listeners.sendEvent(23, BooleanEvent(flag, 1))
                }
            }
        }
    }
}
