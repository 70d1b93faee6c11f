/*
 * Runs one of several audio effect screen callbacks, chosen by the kind given at construction.
 * Kind 0 takes a Double playback position, 1 and 2 handle clicks, 3 applies an EffectState, 4
 * switches between the effect and ambient tabs, and any other kind shows or hides loading. The
 * callbacks work through the activity's binding, view model and audioController, and through the
 * global selectedEffect and audioPath in AppConstants.
 */
package app.audio.export

import android.content.Intent
import android.net.Uri
import android.view.View
import android.media.MediaMetadataRetriever
import com.google.android.exoplayer2.MediaItem
import config.AppConstants
import app.media.ExoPlayerHolder
import config.AppConstants as EditSession
import app.util.CommonUtils
import app.audio.AudioUtils as MediaUtils
import app.voice.EffectState
import app.voice.EffectTab
import app.voice.Effects
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2Activity

// Observers and click handlers of the audio effect screen, selected by kind.
class AudioEffectCallbacks(
    private val activity: AudioEffectActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(param1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if the argument is not a Double. toInt truncates the position,
                // so 12345.9 becomes 12345.
                val progress = param1 as Double
                // While defaultMode is true, position updates leave the seek bar and time label
                // unchanged.
                if (!activity.defaultMode) {
                    activity.binding.seekBar.setProgress(progress.toInt())
                    activity.binding.tvCurrentTime.setText(com.facebook.appevents.j_2.j(progress.toInt()))
                }
            }
            1 -> {
                param1 as View
                activity.bindViews()
            }
            2 -> {
                param1 as View
                // The path is read from the intent that launched this screen, not from the view
                // model.
                val audioTrack = activity.intent.getStringExtra("extra_audio_path")
                if (audioTrack != null) {
                    // The effect screen is finished before the noise removal screen starts, so
                    // going back from that screen does not return here.
                    activity.finish()
                    AppConstants.audioPath = audioTrack
                    MediaUtils.getAudioDuration(audioTrack)
                    val fromEffect = Intent(activity, AudioRemoveNoise2Activity::class.java)
                    fromEffect.putExtra("is_from_effect_screen", true)
                    fromEffect.putExtra("audio_track", audioTrack)
                    activity.startActivity(fromEffect)
                } else {
                    app.util.AppHelpers.showToast(R.string.remove_noise_not_available, activity)
                }
            }
            3 -> {
                val state = param1 as EffectState
                // Any earlier ambient player is released first. When the default effect is chosen,
                // no new player is created.
                activity.audioController?.release()
                EditSession.selectedEffect = state
                // originalVolume is on a 0 to 100 scale, so 80 becomes 0.8f.
                activity.viewModel.currentEffect.volume = state.originalVolume / 100f
                activity.refreshEffectUi()
                if (state.id != Effects.DEFAULT.id) {
                    val player = ExoPlayerHolder(activity)
                    player.ready = true
                    val mediaItem =
                        MediaItem.fromUri(Uri.parse("asset:///" + state.assetPath))
                    player.setMediaItem(mediaItem)
                    // ambientVolume uses the same 0 to 100 scale, so 50 becomes 0.5f.
                    player.setVolume(state.ambientVolume / 100f)
                    val progress = activity.viewModel.resultLiveData.value
                    if (progress != null) {
                        // Start the ambient sound at the same relative position as the main audio.
                        val ratio = progress / EditSession.totalDuration()
                        // If progress is half of totalDuration and the asset lasts 10000 ms, the
                        // player seeks to 5000 ms. An unreadable asset gives 0 and seeks to the
                        // start.
                        player.seekTo((assetDurationMs(state.assetPath) * ratio).toLong())
                    }
                    // If audioList is false, the player is prepared but left paused.
                    if (activity.audioList) {
                        player.play()
                    }
                    // The player is stored so the next effect selection can release it.
                    activity.audioController = player
                }
            }
            4 -> {
                // A null tab is not TAB_EFFECT, so it deselects both tabs but still shows the
                // ambient layout.
                val tab = param1 as EffectTab?
                activity.binding.tabEffect.isSelected = tab == EffectTab.TAB_EFFECT
                activity.binding.tabAmbientSound.isSelected = tab == EffectTab.TAB_AMBIENT_SOUND
                if (tab == EffectTab.TAB_EFFECT) {
                    CommonUtils.setVisible(activity.binding.layoutEffect)
                    CommonUtils.setInvisible(activity.binding.layoutAmbientSound)
                } else {
                    CommonUtils.setInvisible(activity.binding.layoutEffect)
                    CommonUtils.setVisible(activity.binding.layoutAmbientSound)
                }
            }
            else -> {
                // Null counts as false and hides the loading view with gone, while the tab switch
                // above uses invisible.
                val loading = param1 as Boolean?
                if (loading == true) {
                    CommonUtils.setVisible(activity.binding.layoutLoading.loadingRoot)
                } else {
                    CommonUtils.setGone(activity.binding.layoutLoading.loadingRoot)
                }
            }
        }
    }

    // Length in ms of an ambient sound in the assets; 0 when it can't be read.
    private fun assetDurationMs(assetPath: String): Long = try {
        // openFd works only for assets stored uncompressed, and any failure falls to the catch
        // below.
        activity.assets.openFd(assetPath).use { fd ->
            val retriever = MediaMetadataRetriever()
            // The offset and length limit reading to this asset's bytes within the shared
            // descriptor.
            retriever.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            // The duration metadata is a string in milliseconds, and a missing value gives 0.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        }
    } catch (e: Exception) {
        // Every failure, including a non-numeric duration, yields 0.
        0L
    }
}
