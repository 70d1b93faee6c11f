/*
 * Holds the album list for the video picker and turns a list of videos into grid items with ad
 * placeholders. loadVideos loads the albums off the main thread and sets the inherited loading
 * flag to true before the load and false after it. videoData is the same LiveData object as
 * videos.
 */
package app.selectvideo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.query.VideoAlbumLoader
import app.audio.query.VideoCache
import app.model2.Album
import app.ads.AdItem
import app.ads.repository.AdsRepository
import app.audio.StorageManager
import app.prefs.AppPreferences
import app.ui.base.LiveDataHolder
import app.util.AppHelpers
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectVideoViewModel(
    private val localVideoProvider: VideoCache,
    private val storageManager: StorageManager,
    adsRepository: AdsRepository,
) : LiveDataHolder() {
    // The ad-free flag decides whether buildVideoItems puts ad rows into the grid.
    val sharePref: AppPreferences = adsRepository.preferences

    val videos: MutableLiveData<ArrayList<Album>> = MutableLiveData()

    @JvmField
    public val videoData: MutableLiveData<ArrayList<Album>> = videos

    private val placeholders = ArrayList<AdItem>()

    public fun loadVideos() {
        viewModelScope.launch {
            isLoading.value = true
            // withContext runs the album query on the IO dispatcher and then resumes on
            // viewModelScope's main dispatcher, so the value is set on the main thread.
            videos.value = withContext(Dispatchers.IO) {
                localVideoProvider.VideoAlbumLoader()
            }
            isLoading.value = false
        }
    }

    public fun buildVideoItems(videos: ArrayList<Video>, shouldShowAd: Boolean): ArrayList<Any> {
        if (!videos.isEmpty()) {
            // The placeholder target grows with list size: for example, 20 videos ask for 2
            // placeholders and 40 ask for 3.
            val calculated = when {
                videos.size < 14 -> 1
                videos.size < 30 -> 2
                else -> 3
            }
            // With a negative count, repeat does nothing, so the list only grows. After 40 videos,
            // a later call with 5 videos still passes 3 placeholders. An empty list adds none but
            // still passes any placeholders already kept.
            repeat(calculated - placeholders.size) {
                placeholders.add(AdItem(null))
            }
        }
        return AppHelpers.insertAdItems(videos, shouldShowAd, placeholders)
    }
}
