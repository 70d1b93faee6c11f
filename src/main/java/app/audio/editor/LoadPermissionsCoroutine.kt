package app.audio.editor

suspend fun loadPermissionsCoroutine(receiver: SelectMusicViewModel, items: List<Any?>) {
    val targetLiveData = receiver.audioItems
    // postValue allows this to run off the main thread.
    targetLiveData.postValue(receiver.mediaRepository.buildAudioItems(items))
}
