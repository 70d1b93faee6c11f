/*
 * Starts an ad fetch, loads audio folders on the IO dispatcher, and posts them to adsState,
 * reversed unless isSortDesc is set, with sortedLoadingState true while this runs.
 */
package app.home

import app.repository.LoadAudioFolders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeLoadSortedCoroutine(host: HomeViewModel) {
    host.sortedLoadingState.setValue(true)
    host.fetchAds()
    val loadAudioFolders = withContext(Dispatchers.IO) {
        LoadAudioFolders(host.videoRepository)()
    }

    if (host.preferences.isSortDesc)
        host.adsState.setValue(ArrayList(loadAudioFolders))
    else
        host.adsState.setValue(ArrayList(loadAudioFolders.reversed()))
    host.sortedLoadingState.setValue(false)
}
