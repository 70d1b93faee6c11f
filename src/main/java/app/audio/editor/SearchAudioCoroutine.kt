package app.audio.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun searchAudioCoroutine(receiver: SelectMusicViewModel, query: String) {
    val directoryList = receiver.mediaRepository.scanDirectory(query)
    // Setting value directly requires the main thread.
    receiver.directorySource.value = directoryList
    CoroutineScope(Dispatchers.IO).launch {
        refreshDirectoriesCoroutine(receiver)
    }
    // The loading flag is cleared before the refresh launched above has finished.
    receiver.isLoading.value = false
}
