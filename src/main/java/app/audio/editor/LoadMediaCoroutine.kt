/*
 * Groups items by artist and posts them to audioSearchSource; postValue allows calling this from a
 * background thread.
 */
package app.audio.editor

import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

suspend fun loadMediaCoroutine(receiver: SelectMusicViewModel, items: List<Audio>) {
    val targetLiveData = receiver.audioSearchSource
    targetLiveData.postValue(receiver.mediaRepository.groupAudioByArtist(items))
}
