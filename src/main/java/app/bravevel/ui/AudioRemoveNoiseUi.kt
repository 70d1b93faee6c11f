/*
 * Caches noise-removal output per level for one input file. removeNoise runs the converter for a
 * level at most once while its output still exists, and makes that level current only on success.
 * export takes the current level's cached file or the input, copies it into storage off the main
 * thread when called from the export flow, and publishes the path. prepare fixes the output
 * directory; removeNoise falls back to the context's cache dir.
 */
package app.bravevel.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.StorageManager
import app.export.ExportListener as CommandListener
import app.ui.base.LiveDataHolder
import app.voice.MediaConverterRepository
import app.util.AppHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * View model of the audio remove-noise screen (AudioRemoveNoise2Activity): the chosen level, the
 * playback progress, one processed file per level, and the exported result.
 */
class AudioRemoveNoiseUi(
    val mediaConverterRepository: MediaConverterRepository,
    val storageManager: StorageManager,
) : LiveDataHolder() {
    var noiseState: NoiseRemoveState = NoiseRemoveStates.IDLE
    var duration = 0
    var progress = 0
    // Start in ms of the 60 s preview window
    var startPosition = 0
    var onProgress: ((Int) -> Unit)? = null
    var exportedPath: String? = null

    // The exported file the screen hands back.
    val stateLiveData = MutableLiveData<String?>()

    private var cacheDir: File? = null
    /**
     * Maps level id to output path. Entries are never removed, so the exists check in removeNoise
     * is what notices a cached file deleted from disk and reruns that level.
     */
    private val processed = HashMap<Int, String>()

    fun prepare(context: Context, path: String) {
        cacheDir = context.cacheDir
    }

    fun noiseStates() = mediaConverterRepository.getItems()

    /**
     * Runs the level over the whole file (once per level) and selects it when done.
     */
    fun removeNoise(context: Context, path: String, state: NoiseRemoveState, onSuccess: (String) -> Unit, onError: () -> Unit) {
        processed[state.id]?.takeIf { File(it).exists() }?.let {
            noiseState = state
            onSuccess(it)
            return
        }
        // The level id in the name keeps levels apart; for example, /x/song.wav at level 3 becomes
        // song_remove_noise_3.mp3 in the cache dir.
        val output = File(cacheDir ?: context.cacheDir, "${File(path).nameWithoutExtension}_remove_noise_${state.id}.mp3").absolutePath
        MediaConverterRepository.removeNoiseAsync(path, output, state.nr, state.nf, System.currentTimeMillis(), object : CommandListener {
            override fun onSuccess(timestamp: Long, outputPath: String) {
                // noiseState changes only here and on a cache hit, so a failed or cancelled run
                // leaves the previous level selected.
                processed[state.id] = outputPath
                noiseState = state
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
     * Hands back the file of the chosen level (the input itself for id 0). Coming from the export
     * screen, the file is saved next to the exported audios first.
     */
    fun export(path: String, fromExport: Boolean) {
        // Id 0, or a level not yet processed, falls back to the input; for example, Level 2 chosen
        // but never run exports the original.
        val source = processed[noiseState.id]?.takeIf { noiseState.id != 0 } ?: path
        viewModelScope.launch {
            val result = if (fromExport && source != path) {
                withContext(Dispatchers.IO) {
                    File(source).copyTo(File(storageManager.nextAudioPath(path)), true).absolutePath
                }
            } else {
                source
            }
            exportedPath = result
            // viewModelScope runs on the main dispatcher, so after withContext returns this
            // assignment is back on the main thread, as setting value requires.
            stateLiveData.value = result
        }
    }
}
