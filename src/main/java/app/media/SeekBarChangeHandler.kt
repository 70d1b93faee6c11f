/*
 * One SeekBar listener serves several screens: kind picks which host type target is cast to and
 * what each of the three callbacks does. Most kinds act only on user-driven progress, seeking a
 * player or changing text-to-speech rate. Kind 1 spreads its work over all three callbacks: the
 * touch start sets isSeeking and a label baseline, each progress change stores the value, and the
 * touch end clears the flag and seeks the audio controller to it. Kind 5 relabels on every change,
 * user or not.
 */
package app.media

import android.os.Build
import android.view.KeyEvent
import android.widget.SeekBar
import app.audio.AudioUtils
import app.tts.TtsState
import app.tts.UiActionRunnable
import ui.effect.EffectSeekBarView
import com.facebook.appevents.j_2
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity
import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2
import com.torvozo.videovoicechanger.valsavia.ui.export.ExportAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.home.videos.PreviewAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.preview.BaseVideoPlayerActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2Activity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoiseActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.VideoRemoveNoiseActivity
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity

class SeekBarChangeHandler(val target: KeyEvent.Callback, val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val host = target
        // Kinds 2, 4 and any value not listed fall into the else branch and must target a
        // PreviewAudioActivity.
        when (kind) {
            0 -> {
                val activity = (host as BaseVideoPlayerActivity<*>)
                if (fromUser) {
                    // Errors from the seek or the time formatting are printed and swallowed, so a
                    // failed seek does not break the drag.
                    try {
                        activity.mediaPreviewManager.seekTo(progress.toLong())
                        activity.playerBinding.tvStartTime.setText(j_2.i(progress.toLong()))
                        return
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        return
                    }
                }
            }
            1 -> {
                val host = host as AudioEffectActivity
                // Stored on every change, programmatic ones included, so onStopTrackingTouch seeks
                // to the latest value.
                host.progress = progress
                // only refresh the time label when the position moved by more than a second
                if (fromUser && Math.abs(progress - host.playbackState) > 1000) {
                    host.playbackState = progress
                    host.binding.tvCurrentTime.setText(j_2.j(progress.toLong()))
                }
            }
            3 -> {
                if (fromUser) {
                    val activity = host as AudioRemoveNoiseActivity
                    // While the view model is busy, the bar position is relative to the trim
                    // start: startTrim 3000 and progress 2000 seek to 5000. When idle the raw
                    // progress is used.
                    if (!activity.viewModel.isIdle) {
                        val player = activity.audioPlayer
                            ?: return
                        player.seekTo((progress + activity.viewModel.startTrim).toLong())
                        return
                    }
                    activity.audioPlayer?.seekTo(progress.toLong())
                }
            }
            5 -> {
                val host = host as EffectSeekBarView
                (host.binding.tvProgress as android.widget.TextView).text = progress.toString()
                if (fromUser) {
                    host.onProgressChanged?.invoke(progress)
                }
            }
            6 -> {
                if (fromUser) {
                    val service = (host as TextToSpeechActivity).textToSpeechService
                    service.speechRate = progress.toFloat()
                    val rate = service.speechRate
                    // The bar value is scaled by /100*2, so 50 gives rate 1.0, 100 gives 2.0 and 0
                    // gives 0.
                    service.tts?.setSpeechRate(rate / 100.0f * 2)
                    TtsState.runOnMain(UiActionRunnable(service, 6))
                }
            }
            else -> {
                if (fromUser) {
                    val activity = host as PreviewAudioActivity
                    activity.mediaPreviewManager.seekTo(progress.toLong())
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        val host = target
        when (kind) {
            0 -> Unit
            1 -> {
                val activity = host as AudioEffectActivity
                activity.isSeeking = true
                // Records the starting position as the baseline for the one-second label threshold
                // in onProgressChanged.
                activity.playbackState = seekBar.progress
            }
            else -> Unit
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val host = target
        when (kind) {
            0 -> Unit
            1 -> {
                val activity = host as AudioEffectActivity
                activity.isSeeking = false
                // The bar holds the playback position in ms (set from resultLiveData), so the
                // player seeks straight there; with no controller yet the seek is skipped.
                val newPosMs = activity.progress
                val audioController = activity.audioController
                if (audioController != null) {
                    audioController.seekTo(newPosMs.toLong())
                }
            }
            6 -> {
                val activity = host as TextToSpeechActivity
                val service = activity.textToSpeechService
                // Lifting the finger stops any speech in progress and resets the preview button; a
                // null tts or activity skips that step.
                if (service.isSpeaking()) {
                    service.tts?.stop()
                    service.activity?.resetPreviewButton()
                }
            }
            // The when is a statement, so kinds with no branch here simply do nothing.
            2, 3, 4, 5 -> Unit
        }
    }
}
