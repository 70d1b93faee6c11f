package app.audio.editor

suspend fun loadAudioCoroutine(receiver: SelectMusicViewModel, items: List<Any?>) {
    val targetLiveData = receiver.videoSearchSource
    // postValue allows this to run off the main thread.
    targetLiveData.postValue(receiver.mediaRepository.buildVideoSearchSource(items))
}
