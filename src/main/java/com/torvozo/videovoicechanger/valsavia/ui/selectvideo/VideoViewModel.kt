/*
 * Supplies the video picker with locally queried videos and pads item lists with cached
 * placeholder entries. getAllVideoAlbums queries the provider on Dispatchers.Default inside
 * viewModelScope. It sets the loading flag before the query, publishes the list through videos,
 * which videosLiveData exposes read-only, and then clears the flag.
 */
package com.torvozo.videovoicechanger.valsavia.ui.selectvideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dl.w0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import items.Placeholder
import model.Video
import base.BaseViewModel
import app.prefs.AppPreferences as SharePreferences
import ui.VideoProvider
import ui.queryLocalVideos

class VideoViewModel(val localVideoProvider: VideoProvider, val sharePref: SharePreferences) :
    BaseViewModel() {
    val placeholders = ArrayList<Placeholder>()
    val videos: MutableLiveData<ArrayList<Video>?> = MutableLiveData()
    val videosLiveData: LiveData<ArrayList<Video>?> = videos

    fun withPlaceholders(items: ArrayList<Any>, includeHeader: Boolean): ArrayList<Any> {
        // placeholder count grows with the list size
        if (items.isNotEmpty()) {
            // Placeholders are only ever added: 20 items need 2, so with 1 cached one more is
            // added, while with 3 cached the negative repeat count adds none.
            val idealCount = when (items.size) {
                in 0..13 -> 1
                in 14..29 -> 2
                else -> 3
            }
            repeat(idealCount - placeholders.size) { placeholders.add(Placeholder(null)) }
        }
        return w0_2.b(items, includeHeader, placeholders)
    }

    fun getAllVideoAlbums() {
        viewModelScope.launch {
            loading.value = true
            val videoList = withContext(Dispatchers.Default) {
                queryLocalVideos(localVideoProvider)
            }
            videos.value = videoList
            loading.value = false
        }
    }
}
