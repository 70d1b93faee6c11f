/*
 * Applies the chosen effect in order. It fades the volume in, runs processAudio on the IO
 * dispatcher to get the output path, then fades out. For any non-default effect it copies the
 * asset on IO and, if that fails, shows a banner and stops. Otherwise it shows the effect panel on
 * the main thread.
 */
package videoeffect

import app.voice.Effects
import app.voice.CopyAssetLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2
import config.AppConstants

suspend fun applyEffectCoroutine(activity: VideoEffectActivity2, inputPath: String) {
    VideoEffectActivity2.initialValue
    activity.fadeInVolume()

    val outputPath = withContext(Dispatchers.IO) { processAudio(activity, inputPath) }

    activity.fadeOutVolume()

    // A null currentEffect also counts as non-default, so the asset copy still runs.
    if (AppConstants.currentEffect?.id != Effects.DEFAULT.id) {
        val game = activity.videoViewModel
        val copied = withContext(Dispatchers.IO) { CopyAssetLauncher(game).run() }
        if (!copied) {
            withContext(Dispatchers.Main) { showBanner(activity) }
            return
        }
    }

    try {
        withContext(Dispatchers.Main) { showEffectPanel(activity, outputPath) }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Clears the job whether the panel shows or throws.
        activity.job = null
    }
}
