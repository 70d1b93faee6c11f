/*
 * Loads video folders on the IO dispatcher and publishes them to videosState, in loaded order when
 * isSortDesc is set and reversed otherwise, with countLoadingState true during the load.
 */
package app.home

import app.repository.LoadVideoFolders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeLoadCountCoroutine(host: HomeViewModel) {
    host.countLoadingState.setValue(true)
    val loadVideoFolders = withContext(Dispatchers.IO) {
        LoadVideoFolders(host.videoRepository)()
    }
    if (host.preferences.isSortDesc)
        host.videosState.setValue(ArrayList(loadVideoFolders))
    else
        host.videosState.setValue(ArrayList(loadVideoFolders.reversed()))
    host.countLoadingState.setValue(false)
}
