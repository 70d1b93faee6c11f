package app.audio.editor

suspend fun loadMediaCoroutine(receiver: SelectMusicViewModel, items: List<Any?>) {
    val targetLiveData = receiver.audioSearchSource
    // postValue allows this to run off the main thread.
    targetLiveData.postValue(receiver.mediaRepository.buildAudioSearchSource(items))
}
