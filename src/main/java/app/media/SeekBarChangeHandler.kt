package app.media

import android.os.Build
import android.view.KeyEvent
import android.widget.SeekBar
import app.audio.AudioUtils
import app.timeline.TimeConstants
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

/**
 * Shared listener. kind picks which host type target is cast to, and a mismatch throws
 * ClassCastException. Kinds not listed in the start and stop callbacks do nothing there.
 */
class SeekBarChangeHandler(val target: KeyEvent.Callback, val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val host = target
        when (kind) {
            0 -> {
                val activity = (host as BaseVideoPlayerActivity)
                // Only user drags seek the player. Progress set from code just moves the thumb.
                if (fromUser) {
                    try {
                        activity.getMediaPreviewManager().seekTo(progress.toLong())
                        activity.playerBinding.tvCurrentTime.setText(j_2.i(progress.toLong()))
                        return
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        return
                    }
                }
            }
            1 -> {
                val host = host as AudioEffectActivity
                host.progress = progress
                // only refresh the time label when the position moved by more than a second
                if (fromUser && Math.abs(progress - host.playbackState) > 1000) {
                    host.playbackState = progress
                    host.binding.tvCurrentTime.setText(j_2.j(progress.toLong()))
                }
            }
            2 -> {
                val activity = (host as AudioRemoveNoise2Activity)
                if (fromUser) {
                    // progress is relative to the view model's position, so the absolute position
                    // is that base plus progress.
                    activity.setPosition(activity.viewModel.position + progress)
                    AudioRemoveNoise2Activity.updateAudio(activity, progress.toLong())
                }
                // The end label follows progress whether the change came from the user or from
                // code.
                activity.binding.tvEndTime.setText(
                    AudioUtils.formatDuration(
                        progress
                    )
                )
            }
            3 -> {
                if (fromUser) {
                    val activity = host as AudioRemoveNoiseActivity
                    // While playing, the player works in absolute time, so the range start is
                    // added. For example, start 2000 and progress 500 seek to 2500. When not
                    // playing, raw progress is used.
                    if (!activity.viewModel.isIdle) {
                        val player = activity.audioPlayer
                            ?: return
                        player.seekTo((progress + activity.viewModel.startTrim).toLong())
                        return
                    }
                    activity.audioPlayer?.seekTo(progress.toLong())
                }
            }
            4 -> {
                val host = host as VideoRemoveNoiseActivity
                if (fromUser) {
                    host.setPosition(host.viewModel.position + progress)
                    // On API 26 and later the seek goes through a different helper; older versions
                    // use MediaPlayer.seekTo directly.
                    if (Build.VERSION.SDK_INT >= 26) {
                        host.mediaPlayer?.let { com.google.android.gms.internal.ads.a_2.D(it, progress) }
                    } else {
                        host.mediaPlayer?.seekTo(progress)
                    }
                }
                host.binding.tvEndTime.text = AudioUtils.formatDuration(progress)
            }
            5 -> {
                val host = host as EffectSeekBarView
                // The value label updates on every change, but the callback fires only for user
                // changes.
                host.binding.tvValue.text = progress.toString()
                if (fromUser) {
                    host.onProgressChanged?.invoke(progress)
                }
            }
            6 -> {
                if (fromUser) {
                    val service = (host as TextToSpeechActivity).textToSpeechService
                    service.rate = progress.toFloat()
                    val rate = service.rate
                    // Maps progress to a speech rate where 100 means 2.0x. For example, 50 gives
                    // 1.0 and 25 gives 0.5.
                    service.tts?.setSpeechRate(rate / 100.0f * 2)
                    // The UI refresh is posted to run on the UI thread.
                    TtsState.runOnUi(UiActionRunnable(service, 6))
                }
            }
            7 -> {
                val host = host as VideoEffectActivity2
                host.progress = progress
                // Same one-second threshold as kind 1, read from seekBar.progress, with
                // extractAudioPath as the last shown value.
                if (fromUser && Math.abs(seekBar.progress - host.extractAudioPath) > 1000) {
                    host.extractAudioPath = seekBar.progress
                    host.binding.tvCurrentTime.setText(j_2.j(seekBar.progress.toLong()))
                }
            }
            8 -> {
                if (fromUser) {
                    val activity = host as ExportAudioActivity
                    activity.getMediaPreviewManager().seekTo(progress.toLong())
                }
            }
            else -> {
                if (fromUser) {
                    val activity = host as PreviewAudioActivity
                    activity.getMediaPreviewManager().seekTo(progress.toLong())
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
                // playbackState is reset to the touch-start progress, so the first label update
                // waits for more than one second of movement.
                activity.isSeeking = true
                activity.playbackState = seekBar.progress
            }
            7 -> {
                val activity = host as VideoEffectActivity2
                activity.isSeeking = true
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
                // The stored progress is offset by the start time to get the absolute position.
                val newPosMs = (activity.progress + TimeConstants.startOffset).toInt()
                activity.onSeed(newPosMs)
                val audioController = activity.audioController
                // The seek is skipped when there is no controller or no effect state yet. onSeed
                // has still run.
                if (audioController != null) {
                    val state = activity.viewModel.effectState.value
                    if (state != null) {
                        audioController.seekTo((newPosMs / TimeConstants.seekScale() * state.duration).toLong())
                    }
                }
            }
            6 -> {
                val activity = host as TextToSpeechActivity
                val service = activity.textToSpeechService
                // Releasing the speed bar stops speech already in progress, and the preview text
                // is refreshed.
                if (service.isSpeaking()) {
                    service.tts?.stop()
                    service.activity?.updatePreviewText()
                }
            }
            7 -> {
                val activity = host as VideoEffectActivity2
                val newPositionMs = (activity.progress + TimeConstants.startOffset).toInt()
                val viewModel = activity.viewModel
                val position = newPositionMs.toLong()
                viewModel.player.seekTo(position)
                viewModel.setCurrentPosition(position)
                // isSeeking is cleared only after the player and view model both hold the new
                // position.
                activity.isSeeking = false
            }
            2, 3, 4, 5 -> Unit
        }
    }
}
