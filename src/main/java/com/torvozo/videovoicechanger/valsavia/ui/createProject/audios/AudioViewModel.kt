/*
 * Keeps the state of a media picking screen as LiveData: full and filtered lists of audios,
 * albums, videos, folders and recent entries, a path breadcrumb, the current path string and a
 * progress value that starts at 0. Creating it starts an ad load and registers with the
 * introduction presenter under the "select_music_screen" key, and onCleared undoes that
 * registration. loadAudioFile resets the breadcrumb to the external storage root and then runs
 * loadAudioFileCoroutine inside viewModelScope.
 */
package com.torvozo.videovoicechanger.valsavia.ui.createProject.audios

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.MediaRepository
import app.intro.IntroductionPresenter as IntroductionAppManager
import audioloader.loadAudioFileCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model2.PathAlbum as AlbumItem
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio as AudioItem
import com.torvozo.videovoicechanger.valsavia.ui.model.Dir as FolderItem
import model.PathItem
import app.model2.DirectoryListItem as RecentItem
import app.model2.BaseItem as UiState
import com.torvozo.videovoicechanger.valsavia.ui.model.Video as VideoItem
import android.os.Environment
import app.ui.base.LiveDataHolder as BaseViewModel
import app.ads.repository.AdsRepository

class AudioViewModel(
    val mediaRepository: MediaRepository,
    private val adsRepository: AdsRepository,
    private val introductionAppManager: IntroductionAppManager
) : BaseViewModel() {
    var loadJob: Job? = null

    val uiStateLiveData = MutableLiveData<UiState>()
    val audioListLiveData = MutableLiveData<List<AudioItem>>()
    val albumListLiveData = MutableLiveData<List<AlbumItem>>()
    val videoListLiveData = MutableLiveData<List<VideoItem>>()
    val folderListLiveData = MutableLiveData<List<FolderItem>>()
    val recentListLiveData = MutableLiveData<List<RecentItem>>()

    val filteredAudioListLiveData = MutableLiveData<List<AudioItem>>()
    val filteredAlbumListLiveData = MutableLiveData<List<AlbumItem>>()
    val filteredVideoListLiveData = MutableLiveData<List<VideoItem>>()
    val filteredFolderListLiveData = MutableLiveData<List<FolderItem>>()
    val filteredRecentListLiveData = MutableLiveData<List<RecentItem>>()

    /**
     * Breadcrumb of folders; loadAudioFile replaces it with a one-entry list, so any deeper
     * navigation is dropped.
     */
    val pathItemsLiveData = MutableLiveData<ArrayList<PathItem>>()
    var currentPath: String = ""
    val progressLiveData = MutableLiveData(0)

    val adsLiveData = introductionAppManager.appDataView

    init {
        MutableLiveData<Any>()

        adsRepository.loadAds()

        // Any coroutine launched in the passed viewModelScope is cancelled when this ViewModel is
        // cleared.
        introductionAppManager.register("select_music_screen", viewModelScope)
    }

    override fun onCleared() {
        introductionAppManager.unregister()
    }

    fun loadAudioFile() {
        // The title is the last segment after splitting on "/", e.g. "/storage/emulated/0" gives
        // "0".
        val rootPath = Environment.getExternalStorageDirectory().toString()
        pathItemsLiveData.postValue(arrayListOf(
            PathItem(
                path = rootPath,
                title = rootPath.split("/").last()
            )
        ))

        viewModelScope.launch {
            loadAudioFileCoroutine()
        }
    }


}
