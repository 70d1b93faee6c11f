/*
 * Handles results for the second audio noise-removal screen, chosen by kind. Kind 0 receives a
 * list of floats and hands it to the noise preview as waveform data. Any other kind receives a
 * file path, replaces the media player with a new one playing that file, and then either dismisses
 * the loading dialog or sets isProcessing.
 */
package app.bravevel.ui

import android.media.AudioAttributes
import android.media.MediaPlayer
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2Activity
import app.binding.NoiseEditorBinding

class AudioRemoveNoise2Callback(
    private val activity: AudioRemoveNoise2Activity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val host = activity
        when (kind) {
            0 -> {
                // The casts to List<Float> and String are unchecked, so a kind paired with the
                // wrong payload fails here or when the list is read.
                val list = p1 as List<Float>
                val preview = (host.binding as NoiseEditorBinding).noisePreview
                preview.setWaveFiles(list)
            }

            else -> {
                val path = p1 as String
                if (host.canChangeState()) {
                    host.onStartTimeSet(host.viewModel.startPosition)
                    val oldPlayer = host.audioPlayer
                    // The old player is released before its reference is overwritten on the next
                    // lines.
                    oldPlayer?.release()
                    val player = MediaPlayer()
                    host.audioPlayer = player
                    val builder =
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()
                    player.setAudioAttributes(builder)
                    player.setDataSource(path)
                    // prepare() is synchronous, so the call blocks until the file is ready, and it
                    // throws for a path it cannot open.
                    player.prepare()
                    host.play()
                }
                val tag = host.supportFragmentManager.findFragmentByTag("LoadingDialog")
                // When the state can't change, or no LoadingDialogFragment is found under that
                // tag, isProcessing is set to true instead.
                if (host.canChangeState() && tag != null && tag is LoadingDialogFragment) {
                    tag.dismiss()
                } else {
                    host.isProcessing = true
                }
            }
        }
    }
}
