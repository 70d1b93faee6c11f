/*
 * Zero-argument callback whose actionType picks the work. 0 finishes the activity. 1 resets the
 * current effect to DEFAULT and shows a cannot-apply toast. Any other value opens
 * ExportVideoActivity.
 */
package videoeffect

import android.content.Intent
import app.voice.Effects
import app.util.AppHelpers
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2
import com.torvozo.videovoicechanger.valsavia.ui.export.ExportVideoActivity
import kotlin.jvm.functions.Function0
import config.AppConstants

class EffectActivityAction(
    private val activity: VideoEffectActivity2,
    private val actionType: Int
) : Function0<Unit> {
    override fun invoke() {
        when (actionType) {
            0 -> {
                VideoEffectActivity2.initialValue
                activity.finish()
            }

            1 -> {
                VideoEffectActivity2.initialValue
                // EffectActivityCallback passes type 1 to AmbientPlayerCallback, so this path
                // resets the global effect, not just the preview.
                AppConstants.currentEffect = Effects.DEFAULT
                AppHelpers.showToast(R.string.msg_cannot_apply_effect, activity)
            }

            else -> {
                // Any actionType other than 0 or 1 ends up here, for example 2 or -1.
                ExportVideoActivity.defaultFlag2
                activity.startActivity(Intent(activity, ExportVideoActivity::class.java))
            }
        }
    }
}
