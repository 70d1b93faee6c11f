/*
 * Scans directories matching query and sets directorySource, then queues a directory refresh on
 * the main dispatcher and clears isLoading without waiting for that refresh.
 */
package app.audio.editor

import app.repository.ScanDirectory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun searchAudioCoroutine(receiver: SelectMusicViewModel, query: String) {
    val directoryList = ScanDirectory(query)()
    receiver.directorySource.value = directoryList
    CoroutineScope(Dispatchers.Main).launch {
        RefreshDirectoriesAction(receiver)()
    }
    receiver.isLoading.value = false
}
