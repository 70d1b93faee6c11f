/*
 * Holds the audio picker's state: LiveData lists of songs, artists, folders, clips and playlists,
 * a filtered search copy of each, a selected clip and a stack of directory path items. On creation
 * the stack is seeded with one entry for the storage root, and loadInitial is started in
 * viewModelScope with this model. search records the query, filters each loaded list on
 * Dispatchers.Default and publishes a result on the main thread only if that query is still the
 * latest. It also starts loadSelection with this model.
 */
package com.torvozo.videovoicechanger.valsavia.ui.selectaudio

import repository.MediaRepository
import repository.filterArtists
import repository.filterClips
import repository.filterFolders
import repository.filterSongs
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import loader.loadInitial
import loader.loadSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Artist
import model.Clip
import model.Folder
import model.PathItem
import model.Playlist
import model.Song
import utils.StorageUtils
import base.BaseViewModel

class SelectAudioViewModel(val mediaRepository: MediaRepository) : BaseViewModel() {
    val songs = MutableLiveData<List<Song>>()
    val artists = MutableLiveData<List<Artist>>()
    val folders = MutableLiveData<List<Folder>>()
    val clips = MutableLiveData<List<Clip>>()
    val playlists = MutableLiveData<List<Playlist>>()
    val selectedItem = MutableLiveData<Clip>()

    // search
    val searchedSongs = MutableLiveData<List<Song>?>()
    val searchedArtists = MutableLiveData<List<Artist>?>()
    val searchedFolders = MutableLiveData<List<Folder>?>()
    val searchedClips = MutableLiveData<List<Clip>?>()
    val searchedPlaylists = MutableLiveData<List<Playlist>?>()

    // audio dir
    val pathStack = MutableLiveData<ArrayList<PathItem>>()

    /**
     * The root entry's display name is the text after the last slash: a root of /a/b gives b, and
     * a root ending in a slash gives an empty name.
     */
    init {
        val rootPath = StorageUtils.rootPath()
        val list = ArrayList<PathItem>()
        list.add(PathItem(rootPath, rootPath.split("/").last()))
        pathStack.value = list
        viewModelScope.launch {
            loadInitial(this@SelectAudioViewModel)
        }
    }

    /**
     * Each search job compares its own query with this field on the main thread, so a slower,
     * older search cannot overwrite the results of a newer one.
     */
    var searchQuery: String = ""
    fun search(songName: String) {
        searchQuery = songName

        // each search runs in its own background scope, so results are posted
        CoroutineScope(Dispatchers.Default).launch {
            // If songs has no value yet, no filtering runs and searchedSongs keeps whatever it
            // held before.
            songs.value?.let {
                val result = withContext(Dispatchers.Default) {
                    filterSongs(it, songName, mediaRepository)
                }
                withContext(Dispatchers.Main) {
                    if (searchQuery == songName) searchedSongs.value = result
                }
            }
        }
        CoroutineScope(Dispatchers.Default).launch {
            artists.value?.let {
                val result = withContext(Dispatchers.Default) {
                    filterArtists(it, songName, mediaRepository)
                }
                withContext(Dispatchers.Main) {
                    if (searchQuery == songName) searchedArtists.value = result
                }
            }
        }
        CoroutineScope(Dispatchers.Default).launch {
            folders.value?.let {
                val result = withContext(Dispatchers.Default) {
                    filterFolders(it, songName, mediaRepository)
                }
                withContext(Dispatchers.Main) {
                    if (searchQuery == songName) searchedFolders.value = result
                }
            }
        }
        CoroutineScope(Dispatchers.Default).launch {
            clips.value?.let {
                val result = withContext(Dispatchers.Default) {
                    filterClips(it, songName, mediaRepository)
                }
                withContext(Dispatchers.Main) {
                    if (searchQuery == songName) searchedClips.value = result
                }
            }
        }
        // loadSelection is launched in its own scope, so it does not wait for the filter jobs
        // above to finish.
        CoroutineScope(Dispatchers.Default).launch {
            loadSelection(this@SelectAudioViewModel)
        }
    }

}
