/*
 * Posts tracks matching query, and does nothing while videoFolders holds no list yet.
 */
package app.audio.editor

suspend fun filterAudioCoroutine(receiver: SelectMusicViewModel, query: String) {
    val audioList = receiver.videoFolders.value ?: return
    val filteredItems = receiver.mediaRepository.filterTracks(audioList, query)
    receiver.musicFiles.postValue(filteredItems)
}
