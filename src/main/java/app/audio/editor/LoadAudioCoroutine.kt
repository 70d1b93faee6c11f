/*
 * Groups items by title and posts them to videoSearchSource, which AudioFragment observes to build
 * its album dropdown.
 */
package app.audio.editor

import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

suspend fun loadAudioCoroutine(receiver: SelectMusicViewModel, items: List<Audio>) {
    val targetLiveData = receiver.videoSearchSource
    targetLiveData.postValue(receiver.mediaRepository.groupAudioByTitle(items))
}
