/*
 * Handles text-to-speech utterance callbacks for the shared TtsState. A completion whose id
 * matches exportUtteranceId only posts a UI action. Any other completion treats exportFile as the
 * synthesized output and, if the file exists, copies it to shared storage on the IO dispatcher.
 * Errors reset the app locale to US before reporting, and all UI work goes through
 * TtsState.runOnMain.
 */
package app.tts

import android.speech.tts.UtteranceProgressListener
import android.util.Log
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.tts.UiActionRunnable as TtsUiAction

class ExportProgressListener(
    val state: TtsState,
    val activity: TextToSpeechActivity
) : UtteranceProgressListener() {

    override fun onStart(utteranceId: String?) {}

    override fun onDone(utteranceId: String?) {
        Log.d("log_hehe", "export: onDone: " + utteranceId)
        Log.d("log_hehe", "onDone: ")
        if (utteranceId == state.exportUtteranceId) {
            Log.d("log_hehe", "onDone preview: ")
            TtsState.runOnMain(TtsUiAction(state, 14))
            return
        }
        Log.d("log_hehe", "onDone export: ")

        // A null exportFile and a missing file take separate branches with different UI actions.
        // When the copy starts, busy stays true because SaveAudioToMediaStore clears it
        // afterwards.
        state.exportFile?.let { file ->
            if (!file.exists()) {
                state.busy = false
                TtsState.runOnMain(TtsUiAction(state, 16))
                return
            }

            CoroutineScope(Dispatchers.IO).launch {
                SaveAudioToMediaStore.process(file, activity, state)
            }
        } ?: run {
            state.busy = false
            TtsState.runOnMain(TtsUiAction(state, 15))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        Log.d("log_hehe", "onError: ")
        state.appData.setLocale(Locale.US)
        TtsState.runOnMain(TtsUiAction(state, 11))

        // Only non-export errors clear busy here.
        if (utteranceId == state.exportUtteranceId) {
            TtsState.runOnMain(TtsUiAction(state, 12))
        } else {
            TtsState.runOnMain(TtsUiAction(state, 13))
            state.busy = false
        }
    }

    override fun onStop(utteranceId: String?, interrupted: Boolean) {
        TtsState.runOnMain(TtsUiAction(state, 17))
    }
}
