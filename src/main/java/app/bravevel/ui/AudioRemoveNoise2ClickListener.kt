/*
 * Handles four clicks on the second audio noise-removal screen, chosen by kind. Kind 0 pauses and
 * either leaves or offers export, 1 opens the help dialog, 2 goes back, and any other value
 * toggles playback.
 */
package app.bravevel.ui

import android.view.View
import app.ui.ExportQualityDialog
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2Activity
import navigation.AudioEffectNavigator

class AudioRemoveNoise2ClickListener(
    private val activity: AudioRemoveNoise2Activity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val host = activity
        when (kind) {
            0 -> {
                host.pause()
                // With a result count of zero the screen closes. Otherwise the export quality
                // dialog is shown and the screen stays open.
                if (host.viewModel.resultState.count == 0) {
                    // The extra defaults to true, so a missing extra also opens the effect screen
                    // with the same file before finishing.
                    if (host.intent.getBooleanExtra("is_from_effect_screen", true)) {
                        val path = host.filePath
                        val intent1 = AudioEffectNavigator.createIntent(host, path)
                        host.startActivity(intent1)
                    }
                    host.finish()
                } else {
                    val dialog = ExportQualityDialog()
                    dialog.show(host.supportFragmentManager, null)
                }
            }

            1 -> {
                val helpDialog = AudioRemoveNoiseHelpDialog()
                helpDialog.show(
                    host.supportFragmentManager,
                    null,
                )
            }

            2 -> {
                host.onActivityBackPressed()
            }

            else -> {
                val player = host.mediaPlayer
                // A null player counts as not playing, so the click calls play().
                if (player != null && player.isPlaying()) {
                    host.pause()
                } else {
                    host.play()
                }
            }
        }
    }
}
