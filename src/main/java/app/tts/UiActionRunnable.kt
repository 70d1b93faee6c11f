/*
 * Performs one UI change on the text-to-speech activity, chosen by an integer code, as a function
 * object queued through TtsState.runOnMain. Each branch reads app.activity and does nothing when
 * it is null. Codes show toasts: 0 and 2 for preparing, 1 for enter text, 3 for unknown error
 * followed by finish, 8 for the length limit, and unlisted codes for a file that is too short.
 * Other codes toggle the export layout and preview buttons or refresh the speed and language
 * labels.
 */
package app.tts

import android.util.Log
import android.view.View
import android.widget.Toast
import app.binding.TextToSpeechBinding
import com.voicechanger.audioeffect.editor.funnyvoice.R
import java.util.Locale
import android.speech.tts.TextToSpeech

class UiActionRunnable(val app: TtsState, val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                app.activity?.let {
                    Toast.makeText(
                        it,
                        it.getString(R.string.msg_preparing_resources),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            1 -> {
                app.activity?.let {
                    Toast.makeText(
                        it, it.getString(R.string.msg_enter_your_text),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            2 -> {
                app.activity?.let {
                    Toast.makeText(
                        it, it.getString(R.string.msg_preparing_resources),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            3 -> {
                app.activity?.let {
                    Toast.makeText(it, it.getString(R.string.unknown_exception), Toast.LENGTH_SHORT)
                        .show()
                    // The activity is closed after the error toast.
                    it.finish()
                }
            }

            4 -> {
                app.activity?.binding?.layoutExport?.visibility = View.GONE
            }


            5 -> {
                app.activity?.let {
                    Log.d("log_hehe", "onStartExport: ")
                    it.showExportLayout()
                }
            }
            6 -> {
                app.activity?.let {
                    // The rate the engine was given: the stored 0..100 mapped to 0..2, e.g. 50
                    // shows 1.0 and 100 shows 2.0.
                    val speed: Float = app.speechRate / 100f * 2
                    Log.d("loghehe", "onUpdateTextSpeed: $speed")
                    it.binding.tvSpeed.text = "$speed"
                }
            }
            7 -> {
                app.activity?.resetPreviewButton()
            }
            8 -> {
                app.activity?.let {
                    Toast.makeText(
                        it,
                        it.getString(
                            R.string.max_speech_input_length,
                            TextToSpeech.getMaxSpeechInputLength().toString()
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    (it.binding as TextToSpeechBinding).tvPreview.text = it.textToSpeechService.previewText
                }
            }
            9 -> {
                app.activity?.let {
                    (it.binding as TextToSpeechBinding).btnPlay.visibility = View.GONE
                    (it.binding as TextToSpeechBinding).btnStop.text = it.getString(R.string.stop)
                }
            }
            10 -> {
                // Replaces the current pick with US English.
                app.activity?.changeLanguage(app.getSelectedLocale(), Locale.US)
            }

            11 -> {
                app.activity?.let {
                    val locale = app.getSelectedLocale()
                    (it.binding as TextToSpeechBinding).tvLanguage.text = locale.displayLanguage
                }
                app.activity?.resetPreviewButton()
            }
            12 -> {
                app.activity?.let {
                    (it.binding as TextToSpeechBinding).btnPlay.visibility = View.GONE
                    (it.binding as TextToSpeechBinding).btnExport.visibility = View.VISIBLE

                }
            }
            // Codes 13, 15, 16 and 18 all show the export layout; 7, 14 and 17 all reset the
            // preview button.
            13 -> {
                app.activity?.showExportLayout()
            }
            14 -> {
                app.activity?.resetPreviewButton()
            }

            15 -> app.activity?.showExportLayout()
            16 -> app.activity?.showExportLayout()
            17 -> app.activity?.resetPreviewButton()
            18 -> app.activity?.showExportLayout()
            else -> {
                app.activity?.let {
                    val binding = it.binding
                    binding.layoutExport.visibility = View.GONE
                    Toast.makeText(it, it.getString(R.string.msg_file_is_too_short), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
}
