/*
 * Handles the effect screen's navigation. Kind 0 finishes the activity, and any other kind opens
 * ExportAudioActivity on top of it without closing it.
 */
package app.audio.export

import android.content.Intent
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity
import com.torvozo.videovoicechanger.valsavia.ui.export.ExportAudioActivity

// Closes the screen (kind 0) or opens the export screen.
class AudioEffectNavigation(
    private val activity: AudioEffectActivity,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                activity.finish()
            }
            else -> {
                activity.startActivity(Intent(activity, ExportAudioActivity::class.java))
            }
        }
    }
}
