package tts

import android.view.View
import app.model2.AudioInfo
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The spoken text has been saved as audio: hides the export progress and opens the effect screen
 * on the new file, as the other "pick audio" flows do. The third argument is the unused
 * continuation slot.
 */
class ExportSuccessTask(
    private val activity: TextToSpeechActivity,
    private val audioInfo: AudioInfo,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.layoutExport.visibility = View.GONE
        activity.startActivity(AudioEffectActivity.newIntent(activity, audioInfo.url))
    }
}
