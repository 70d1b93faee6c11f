/*
 * Groups items by folder and posts the result to audioItems, usable off the main thread through
 * postValue.
 */
package app.audio.editor

import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

suspend fun loadPermissionsCoroutine(receiver: SelectMusicViewModel, items: List<Audio>) {
    val targetLiveData = receiver.audioItems
    targetLiveData.postValue(receiver.mediaRepository.groupAudioByFolder(items))
}
