/*
 * Dispatches the text-to-speech screen's clicks by action code onto the activity's speech service.
 * Codes 0 and 1 go back, 2 opens the language dialog, 3 hides the export button, 4 plays or stops
 * a preview, and any other value exports the text to a wav file. UI changes are queued as
 * UiActionRunnable codes through TtsState.runOnMain rather than made directly. The service's
 * converting flag gates both the dialog and speaking, and its busy flag allows one export at a
 * time until Discard in the export dialog clears it.
 */
package app.tts

import android.util.Log
import android.view.View
import android.widget.Toast
import app.actions.ActionLambda
import app.util.AppHelpers
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class TextToSpeechClickListener(val activity: TextToSpeechActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.onBackPressed()
            1 -> activity.onBackPressed()
            2 -> {
                try {
                    val selectedLocale = activity.textToSpeechService.getSelectedLocale()
                    // The list is offered only once converting is set; otherwise the thrown
                    // exception lands in the catch below.
                    val languages =
                        if (activity.textToSpeechService.converting) activity.textToSpeechService.languages else throw Exception(
                            "Resource is preparing."
                        )
                    val dialog = LanguageDialogFragment()
                    dialog.arguments = androidx.core.os.bundleOf(
                        LanguageDialogFragment.ARG_DEFAULT to selectedLocale,
                        LanguageDialogFragment.ARG_LANGUAGES to languages
                    )
                    dialog.show(activity.supportFragmentManager, LanguageDialogFragment::class.simpleName)
                } catch (e: Exception) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.msg_preparing_resources),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            3 -> activity.binding.btnExport.visibility = View.GONE
            // Play or stop the spoken preview
            4 -> {
                activity.textToSpeechService.apply service@{
                    // A tap during playback stops it. Otherwise speaking needs converting set and
                    // non-empty text, or code 2 (preparing) or code 1 (enter text) is posted
                    // instead.
                    if (isSpeaking()) {
                        tts?.stop()
                    } else if (converting) {
                        if (previewText.isNotEmpty()) {
                            // Code 9 hides Play and relabels the stop button before any speech
                            // starts.
                            TtsState.runOnMain(UiActionRunnable(this, 9))
                            // A new id on each tap, passed to speak to name this preview
                            // utterance.
                            exportUtteranceId = System.nanoTime().toString()
                            tts?.apply {
                                setLanguage(getSelectedLocale())
                                try {
                                    // The engine's language after setLanguage is checked against
                                    // the pick by display name. On a mismatch, an offered locale
                                    // with the engine's name is applied through SetLanguageAction
                                    // and saved; if none is offered, ActionLambda 11 runs. No
                                    // speech starts on either path.
                                    if (this.language.displayLanguage != getSelectedLocale().displayLanguage) {
                                        val locale = languages.find { it.displayLanguage == this.language.displayLanguage }
                                        if (locale != null) {
                                            TtsState.runOnMain(
                                                SetLanguageAction(
                                                    this@service,
                                                    getSelectedLocale(),
                                                    locale
                                                )
                                            )
                                            appData.saveLocale(locale)
                                        } else {
                                            TtsState.runOnMain(ActionLambda(11, this@service, this))
                                        }
                                    } else {
                                        speak(previewText, 0, null, exportUtteranceId)
                                    }
                                } catch (e: Exception) {
                                    // Any exception while setting or checking the language falls
                                    // back through code 10, which changes the language to
                                    // Locale.US.
                                    TtsState.runOnMain(
                                        UiActionRunnable(
                                            this@service,
                                            10
                                        )
                                    )
                                }
                            }
                        } else {
                            TtsState.runOnMain(UiActionRunnable(this, 1))
                        }
                    } else {
                        TtsState.runOnMain(UiActionRunnable(this, 2))
                    }

                }

            }

            // Export the text to a wav file
            else -> {
                activity.textToSpeechService.let {
                    // With no engine, the export layout is shown and no file is written.
                    if (it.tts == null) {
                        it.activity?.showExportLayout()
                        it.tts = null
                    } else if (!it.busy) {
                        if (!it.converting) {
                            TtsState.runOnMain(UiActionRunnable(it, 0))
                        } else {
                            // Any playing preview is stopped before synthesis starts.
                            if (it.isSpeaking()) {
                                it.tts?.stop()
                            }
                            TtsState.runOnMain(UiActionRunnable(it, 5))
                            // busy is set before synthesizeToFile, so a second tap during
                            // synthesis is ignored.
                            it.busy = true
                            it.previewUtteranceId = System.nanoTime().toString()
                            Log.d("log_hehe", "export: start export id: ${it.previewUtteranceId}")
                            it.tts?.setLanguage(it.getSelectedLocale())
                            // Named from the current time to the second, so two exports in the
                            // same second share a name and the earlier file is deleted below.
                            val file = File(
                                activity.filesDir,
                                "TTS " + SimpleDateFormat("MMM dd,yyyy HH:mm:ss").format(
                                    Date(System.currentTimeMillis())
                                ) + ".wav"
                            )
                            it.exportFile = file
                            if (file.exists()) {
                                file.delete()
                            }
                            // The request is tagged with the fresh previewUtteranceId set above.
                            it.tts?.synthesizeToFile(it.previewText, null, file, it.previewUtteranceId)
                        }
                    }
                }
            }
        }
    }
}
