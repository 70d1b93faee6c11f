package com.torvozo.videovoicechanger.valsavia.ui.createProject.audios

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import media.MediaRepository
import introduction.IntroductionAppManager
import audioloader.loadAudioFileCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.AlbumItem
import model.AudioItem
import model.FolderItem
import model.PathItem
import model.RecentItem
import model.UiState
import model.VideoItem
import util.FileUtils
import base.BaseViewModel
import app.ads.repository.AdsRepository

/**
 * Backs the select-music screen. It registers with the introduction manager when created and
 * releases it in onCleared.
 */
class AudioViewModel(
    private val mediaRepository: MediaRepository,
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

    val pathItemsLiveData = MutableLiveData<ArrayList<PathItem>>()
    var currentPath: String = ""
    val progressLiveData = MutableLiveData(0)

    val adsLiveData = introductionAppManager.introductionLiveData

    init {
        MutableLiveData<Any>()

        adsRepository.loadAds()

        // registerScreen is given viewModelScope, which is cancelled when this ViewModel is
        // cleared.
        introductionAppManager.registerScreen("select_music_screen", viewModelScope)
    }

    override fun onCleared() {
        introductionAppManager.release()
    }

    fun loadAudioFile() {
        // Resets the breadcrumb to one root entry titled with the last path segment, e.g. "/a/b"
        // gives "b". A trailing slash would give an empty title.
        val rootPath = FileUtils.rootPath()
        // Uses postValue, so this may be called off the main thread. Observers get the list on a
        // later main-thread pass.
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
