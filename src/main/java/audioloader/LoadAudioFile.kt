/*
 * Runs in the caller's coroutine, and postValue lets it deliver results from a background thread.
 * The album grouping reuses the list already loaded rather than querying again.
 */
package audioloader

import com.torvozo.videovoicechanger.valsavia.ui.createProject.audios.AudioViewModel

// Loads every audio file, then posts the list and its folder albums for the select-music screen.
suspend fun AudioViewModel.loadAudioFileCoroutine() {
    val audios = mediaRepository.loadAllAudio()
    audioListLiveData.postValue(audios)
    albumListLiveData.postValue(mediaRepository.groupAudioByFolder(audios))
}
