/*
 * Single-argument callback that drives VideoEffectActivity2's screen, with actionType deciding how
 * p1 is cast and used. 0 starts export and 1 applies an EffectState to the preview player. 2
 * switches between the effect and ambient-sound tabs, and 3 shows a loading percentage. 4 reacts
 * to a ProgressItem, PathItem or ErrorItem, and any other value shows or hides the progress
 * layout. Each branch casts p1 without a check, so a mismatched argument throws.
 */
package videoeffect

import android.net.Uri
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.VideoEffectBinding
import app.core.AppComponent
import app.model2.BaseItem
import app.model2.ErrorItem
import app.model2.PathItem
import app.model2.ProgressItem
import app.util.CommonUtils
import app.voice.EffectState
import app.voice.EffectTab
import app.voice.Effects
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2
import com.google.android.exoplayer2.MediaItem
import com.google.common.collect.ImmutableList
import kotlin.jvm.functions.Function1
import app.voice.AmbientPlayerCallback
import config.AppConstants

class EffectActivityCallback(
    private val activity: VideoEffectActivity2,
    private val actionType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                VideoEffectActivity2.initialValue
                activity.tryExport()
            }

            1 -> {
                val effect = p1 as EffectState
                VideoEffectActivity2.initialValue
                AppConstants.currentEffect = effect
                // Effect volume is a 0–100 style percentage scaled to a player gain, for example
                // 80 becomes 0.8f.
                activity.videoViewModel.currentEffect.volume = effect.effectVolume / 100f
                activity.updateEffectState()

                val mediaManager = activity.previewMediaManager
                val errorCallback = EffectActivityAction(activity, 1)
                val progressListener = mediaManager.progressListener
                // The old helper is released before a new one can take its place, so two ambient
                // players never run at once through this path.
                progressListener?.release()

                // The default effect gets no new helper. videoInfo is cleared, and the released
                // listener stays assigned.
                if (effect.id == Effects.DEFAULT.id) {
                    mediaManager.videoInfo = null
                } else {
                    mediaManager.videoInfo = effect
                    val component = mediaManager.playerController as AppComponent
                    val helper = component.createRateHelper()
                    // The type-1 action is the error hook, so a playback failure resets the effect
                    // to DEFAULT and shows a toast.
                    helper.playerListener = AmbientPlayerCallback(errorCallback, mediaManager)
                    helper.setMediaItem(MediaItem.fromUri(Uri.parse("asset:///" + effect.assetPath)))
                    helper.setVolume(effect.effectVolume / 100f)

                    mediaManager.progressListener = helper

                    val player = mediaManager.player
                    // Moves the new helper to the main player's resume position before it may
                    // start, so both stay aligned.
                    mediaManager.updateProgress(player.resumePosition)
                    val ctrl = player.player
                    // The ambient track only starts if the main video is already playing;
                    // otherwise it waits for a later play call.
                    if (ctrl != null && ctrl.isPlaying) {
                        val progress = mediaManager.progressListener
                        if (progress != null) {
                            progress.play()
                        }
                    }
                }
            }

            2 -> {
                // A null tab falls to the else branch, which shows the ambient fragment with
                // neither button selected.
                val previewMediaListener = p1 as EffectTab?
                VideoEffectActivity2.initialValue
                (activity.binding as VideoEffectBinding).btnChangeVoiceTab.isSelected =
                    previewMediaListener == EffectTab.TAB_EFFECT
                (activity.binding as VideoEffectBinding).btnAmbientSound.isSelected =
                    previewMediaListener == EffectTab.TAB_AMBIENT_SOUND
                if (previewMediaListener == EffectTab.TAB_EFFECT) {
                    CommonUtils.setVisible((activity.binding as VideoEffectBinding).fragmentEffect)
                    CommonUtils.setInvisible((activity.binding as VideoEffectBinding).fragmentAmbientSound)
                } else {
                    CommonUtils.setInvisible((activity.binding as VideoEffectBinding).fragmentEffect)
                    CommonUtils.setVisible((activity.binding as VideoEffectBinding).fragmentAmbientSound)
                }
            }

            3 -> {
                val percent = p1 as Int
                VideoEffectActivity2.initialValue
                val percentText = percent.toString()
                // Skips values longer than three characters, for example 100 is shown but 1000 is
                // not; "-5" has length 2 and still shows.
                if (percentText.length <= 3) {
                    (((activity.binding as VideoEffectBinding).layoutLoading.tvPercent) as TextView).text =
                        activity.getString(R.string.export_percent, percentText)
                }
            }

            4 -> {
                val item = p1 as BaseItem?
                VideoEffectActivity2.initialValue
                // A ProgressItem reveals the loading overlay and its percent text, which branch 3
                // then fills in.
                if (item is ProgressItem) {
                    CommonUtils.setVisible((activity.binding as VideoEffectBinding).layoutLoading.tvPercent as TextView)
                    CommonUtils.setVisible((activity.binding as VideoEffectBinding).layoutLoading.rootView as ConstraintLayout)
                } else if (item is PathItem) {
                    CommonUtils.setGone((activity.binding as VideoEffectBinding).layoutLoading.rootView as ConstraintLayout)
                    // The preview source is read from AppConstants.videoPath, while item.path goes
                    // to startVoiceChanger.
                    val path = AppConstants.videoPath
                    activity.startVoiceChanger(item.path)

                    val mediaManager = activity.previewMediaManager
                    val surface = (activity.binding as VideoEffectBinding).playerView
                    val resumePos = AppConstants.defaultPosition.toLong()
                    val player = mediaManager.player
                    // Mutes the main player, leaving the processed audio path and the ambient
                    // helper to supply the sound.
                    player.setVolume(0f)

                    surface.player = player.player
                    surface.useController = false
                    player.playerView = surface

                    // With no underlying player, the rest of the branch is skipped, so the view is
                    // bound but nothing is loaded.
                    val ctrl = player.player ?: return
                    val item2 = MediaItem.fromUri(path)
                    val source = ImmutableList.of(item2)
                    // Stop, replace the items with a position reset, seek to the saved position,
                    // then prepare. Seeking before prepare makes playback begin at resumePos
                    // rather than at zero.
                    ctrl.stop()
                    ctrl.setMediaItems(source, true)
                    ctrl.seekTo(resumePos)
                    ctrl.prepare()

                    // Records the source before observeState so any state handling sees the new
                    // path.
                    player.currentSource = path
                    player.observeState()
                } else if (item is ErrorItem) {
                    // On error, both loading layouts are hidden so that only the error layout
                    // remains visible.
                    CommonUtils.setGone((activity.binding as VideoEffectBinding).layoutLoading.rootView as ConstraintLayout)
                    CommonUtils.setGone((activity.binding as VideoEffectBinding).layoutProgress)
                    CommonUtils.setVisible((activity.binding as VideoEffectBinding).layoutError.root)
                }
            }

            else -> {
                // A null argument is treated like false and hides the progress layout.
                val isVisible = p1 as Boolean?
                VideoEffectActivity2.initialValue
                if (isVisible == true) {
                    CommonUtils.setVisible((activity.binding as VideoEffectBinding).layoutProgress)
                } else {
                    CommonUtils.setGone((activity.binding as VideoEffectBinding).layoutProgress)
                }
            }
        }
    }
}
