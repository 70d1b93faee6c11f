/*
 * openUrl runs in viewModelScope. It raises isLoading, looks up the audio entry on IO, then reads
 * the cover on IO, and sets each result on the main thread before clearing isLoading. The two
 * lookups run one after the other.
 */
package app.audio.export

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.repository.AdsRepository
import app.audio.StorageManager
import app.audio.query.AudioCache
import app.intro.IntroductionPresenter
import app.ui.base.LiveDataHolder
import app.voice.MediaConverterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * View model of an exported audio's preview: the audio entry of a path and its cover art.
 */
class AudioExportViewModel(
    val repository: MediaConverterRepository,
    val localAudioProvider: AudioCache,
    val storageManager: StorageManager,
    adsRepository: AdsRepository,
    introductionAppManager: IntroductionPresenter,
) : LiveDataHolder() {
    // The Audio of the opened path, or null when the media store has no entry for it.
    val eventLiveData = MutableLiveData<Any?>()

    // Its embedded cover, or null.
    val stateLiveData = MutableLiveData<Bitmap?>()

    init {
        adsRepository.loadAds()
        // Registers the introduced app for this screen under its key, tied to viewModelScope.
        introductionAppManager.register("export_audio_screen", viewModelScope)
    }

    fun openUrl(url: String) {
        viewModelScope.launch {
            isLoading.value = true
            val folder = File(url).parent ?: ""
            eventLiveData.value = withContext(Dispatchers.IO) {
                // The whole parent folder is listed and the entry is matched by exact url, so a
                // path written in another form finds nothing and null is posted.
                localAudioProvider.loadAudioFiles(folder).find { it.url == url }
            }
            stateLiveData.value = withContext(Dispatchers.IO) { coverOf(url) }
            isLoading.value = false
        }
    }

    /**
     * Any failure, such as an unreadable path, gives null instead of throwing; a file without
     * embedded art also gives null.
     */
    private fun coverOf(path: String): Bitmap? = try {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)
        val bytes = retriever.embeddedPicture
        retriever.release()
        bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    } catch (e: Exception) {
        null
    }
}
