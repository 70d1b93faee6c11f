package app.bravevel.ui

import android.content.Context
import app.audio.StorageManager
import app.export.ExportListener as CommandListener
import app.voice.RemoveNoiseJob
import app.util.AppHelpers
import java.io.File
import app.ui.base.LiveDataHolder
import app.voice.MediaConverterRepository

/**
 * Holds the trim window in milliseconds, plus a cache keyed by state id.
 */
class MediaConverterViewModel(
    val mediaConverterRepository: MediaConverterRepository,
    val storageManager: StorageManager
) : LiveDataHolder() {
    var state: NoiseRemoveState = NoiseRemoveStates.IDLE

    var encoder: ((String) -> Unit)? = null
    var currentPath: String? = null

    var durationMs = 0
    var positionMs = 0
    var startTime: Long = 0
    val cache: HashMap<Int, UrlProgress> = HashMap()

    /**
     * Runs the chosen level over the video's sound into an audio file of the cache, which the
     * screen plays in step with the muted video. Each level's file is kept for this screen.
     */
    fun processNoise(context: Context, path: String, state: NoiseRemoveState, onSuccess: (String) -> Unit, onError: () -> Unit) {
        this.state = state
        cache[state.id]?.let {
            if (File(it.url).exists()) {
                onSuccess(it.url)
                return
            }
        }
        val output = File(context.cacheDir, "remove_noise_${state.id}.m4a").absolutePath
        startTime = System.currentTimeMillis()
        MediaConverterRepository.removeNoiseAsync(path, output, state.nr, state.nf, startTime, object : CommandListener {
            override fun onSuccess(timestamp: Long, outputPath: String) {
                cache[state.id] = UrlProgress(outputPath, state.nr)
                onSuccess(outputPath)
            }

            // The loading dialog shown while processing does not update itself.
            override fun onProgress(progress: Int, timestamp: Long) {
                AppHelpers.manualProgressHook?.invoke(progress)
            }

            override fun onFailure(timestamp: Long, errorMessage: String) = onError()

            override fun onCancel(timestamp: Long) = onError()
        })
    }

    /**
     * Exports the whole video with the chosen level (the original file for id 0) and hands the
     * saved path to the screen's encoder callback.
     */
    fun onFinished(path: String) {
        val onExported = { output: String ->
            currentPath = output
            encoder?.invoke(output)
        }
        if (state.id == 0) {
            onExported(path)
            return
        }
        val output = storageManager.noiseRemovedPath(path)
        // The app's folder under Music may not exist yet on a first export.
        File(output).parentFile?.mkdirs()
        startTime = System.currentTimeMillis()
        RemoveNoiseJob(path, output, state.nr, state.nf, startTime, object : CommandListener {
            override fun onSuccess(timestamp: Long, outputPath: String) {
                onExported(outputPath)
            }

            override fun onProgress(progress: Int, timestamp: Long) {}

            override fun onFailure(timestamp: Long, errorMessage: String) {
                resultLive.value = false
            }

            override fun onCancel(timestamp: Long) {
                resultLive.value = false
            }
        }).run()
    }
}
