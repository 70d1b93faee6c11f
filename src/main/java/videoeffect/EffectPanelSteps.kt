/*
 * Each helper works only on the activity it is given, and the helpers that touch views must run on
 * the main thread.
 */
package videoeffect

import app.util.gone
import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2

// Steps of applyEffectCoroutine, split out so the coroutine reads as the order they run in.

// The engine decodes through ffmpeg, so the extracted audio is used as it is.
fun processAudio(activity: VideoEffectActivity2, inputPath: String): String = java.io.File(inputPath).absolutePath

// The ambient asset could not be copied: back to no ambient sound, and the user is told.
fun showBanner(activity: VideoEffectActivity2) {
    // The loading cover is hidden before the reset, so it does not stay up after a failed copy.
    activity.binding.layoutLoading.root.gone()
    // Action kind 1 runs at once here; it is not posted.
    EffectActivityAction(activity, 1).invoke()
}

// The audio is ready: the cover goes and the voice engine starts on it.
fun showEffectPanel(activity: VideoEffectActivity2, outputPath: String) {
    activity.binding.layoutLoading.root.gone()
    // The cover is hidden before the engine starts on the given output path.
    activity.startVoiceChanger(outputPath)
}
