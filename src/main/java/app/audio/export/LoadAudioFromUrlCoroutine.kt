/*
 * Loads every local audio, looks up the entry at url and publishes it in progressLiveData, with
 * clearAds true only during the lookup.
 */
package app.audio.export

import android.util.Log

suspend fun AudioExportViewModel.loadAudioFromUrlCoroutine(url: String) {
    clearAds.value = true
    Log.d("log_urlll", "getAudioFromUrl: $url")
    localAudioProvider.loadAllAudio()
    val entry = localAudioProvider.loadAudioByPath(url)
    progressLiveData.value = entry;
    clearAds.value = false
}
