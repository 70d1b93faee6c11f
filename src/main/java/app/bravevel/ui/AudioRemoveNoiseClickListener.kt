/*
 * Dispatches clicks on the first audio noise-removal screen by kind. Kind 0 goes back and 1
 * toggles play and pause. Kind 2 pauses and then either closes or asks for export quality, and any
 * other value opens the help dialog.
 */
package app.bravevel.ui

import android.view.View
import app.ui.ExportQualityDialog
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoiseActivity

class AudioRemoveNoiseClickListener(
    private val activity: AudioRemoveNoiseActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val host = activity
        when (kind) {
            0 -> {
                host.onActivityBackPressed()
            }

            1 -> {
                val player = host.audioPlayer
                player?.togglePlayPause()
            }

            2 -> {
                val player = host.audioPlayer
                player?.pause()
                // An idle view model closes the screen directly. Otherwise the export quality
                // dialog is shown.
                if (host.viewModel.isIdle) {
                    host.finish()
                } else {
                    val dialog = ExportQualityDialog()
                    dialog.show(host.supportFragmentManager, null)
                }
            }

            else -> {
                val helpDialog = AudioRemoveNoiseHelpDialog()
                helpDialog.show(host.supportFragmentManager, null)
            }
        }
    }
}
