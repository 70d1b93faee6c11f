/*
 * Holds shared text-to-speech session state: the engine, the available locales, flags, utterance
 * ids and the export target. It also has a static instance slot and a helper that launches each
 * action in a new coroutine on the main dispatcher.
 */
package app.tts

import android.content.SharedPreferences
import android.speech.tts.TextToSpeech
import appdata.AppData
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TtsState {

    companion object {
        @JvmField
        var instance: TtsState? = null

        @JvmStatic
        fun runOnMain(action: () -> Unit) {
            CoroutineScope(Dispatchers.Main).launch { action() }
        }
    }

    lateinit var appData: AppData
    val languages = ArrayList<Locale>()
    var busy = false
    @JvmField
    var converting = false
    var previewText = ""
    /**
     * Both ids come from System.nanoTime when the object is built; ExportProgressListener compares
     * incoming ids against exportUtteranceId.
     */
    var previewUtteranceId = System.nanoTime().toString()
    var exportUtteranceId = System.nanoTime().toString()
    @JvmField
    var activity: TextToSpeechActivity? = null
    @JvmField
    var speechRate = 50.0f
    var exportFile: File? = null
    @JvmField
    var tts: TextToSpeech? = null

    fun getSelectedLocale(): Locale {
        // The stored code defaults to "us". If no locale in languages has that language code,
        // Locale.US is returned.
        val selected = (appData.prefs as SharedPreferences).getString("key_language_selected", "us")
        return languages.find {
            it.language == selected
        } ?: Locale.US
    }

    fun isSpeaking() = tts?.isSpeaking == true
}
