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
                    // The unknown error is treated as fatal and closes the activity after the
                    // toast.
                    it.finish()
                }
            }

            4 -> {
                app.activity?.getBinding()?.progress?.visibility = View.GONE
            }


            5 -> {
                app.activity?.let {
                    Log.d("log_hehe", "onStartExport: ")
                    it.showNativeAd()
                }
            }
            6 -> {
                app.activity?.let {
                    // The stored rate is shifted by 50 and scaled by 100, e.g. 50 shows 1.0 and
                    // 150 shows 2.0.
                    val speed: Float = (app.speechRate + 50) / 100f
                    Log.d("loghehe", "onUpdateTextSpeed: $speed")
                    it.getBinding().tvSpeed.text = "$speed"
                }
            }
            7 -> {
                app.activity?.updatePreviewText()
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
                    (it.getBinding() as TextToSpeechBinding).tvPreview.text = it.textToSpeechService.previewText
                }
            }
            9 -> {
                app.activity?.let {
                    (it.getBinding() as TextToSpeechBinding).btnPlay.visibility = View.GONE
                    (it.getBinding() as TextToSpeechBinding).btnStop.text = it.getString(R.string.stop)
                }
            }
            // Used when speaking fails, moving the choice from the selected locale to Locale.US.
            10 -> {
                app.activity?.changeLanguage(app.getSelectedLocale(), Locale.US)
            }

            11 -> {
                app.activity?.let {
                    val locale = app.getSelectedLocale()
                    (it.getBinding() as TextToSpeechBinding).tvLanguage.text = locale.displayLanguage
                }
                app.activity?.updatePreviewText()
            }
            12 -> {
                app.activity?.let {
                    (it.getBinding() as TextToSpeechBinding).btnPlay.visibility = View.GONE
                    (it.getBinding() as TextToSpeechBinding).btnExport.visibility = View.VISIBLE

                }
            }
            13 -> {
                app.activity?.showExport()
            }
            14 -> {
                app.activity?.updatePreviewText()
            }

            15 -> app.activity?.showExport()
            16 -> app.activity?.showExport()
            17 -> app.activity?.updatePreviewText()
            18 -> app.activity?.showExport()
            else -> {
                app.activity?.let {
                    val binding = it.getBinding()
                    binding.progress.visibility = View.GONE
                    Toast.makeText(it, it.getString(R.string.msg_file_is_too_short), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
}
