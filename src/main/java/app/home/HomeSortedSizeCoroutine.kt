/*
 * Resets countState to 0, loads video and then audio folders one after the other on the IO
 * dispatcher, and publishes the sum of both sizes. For example, 3 and 5 give 8.
 */
package app.home

import app.repository.LoadAudioFolders
import app.repository.LoadVideoFolders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeSortedSizeCoroutine(host: HomeViewModel) {
    host.countState.setValue(0)
    val loadVideoFolders = withContext(Dispatchers.IO) {
        LoadVideoFolders(host.videoRepository)()
    }
    val loadAudioFolders = withContext(Dispatchers.IO) {
        LoadAudioFolders(host.videoRepository)()
    }
    host.countState.setValue(loadVideoFolders.size + loadAudioFolders.size)
}
