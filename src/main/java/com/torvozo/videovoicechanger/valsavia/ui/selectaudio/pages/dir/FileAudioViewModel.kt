/*
 * Exposes a mutable LiveData list of songs that observers read and other code can set.
 */
package com.torvozo.videovoicechanger.valsavia.ui.selectaudio.pages.dir

import repository.MediaRepository
import androidx.lifecycle.MutableLiveData
import model.Song
import base.BaseViewModel

class FileAudioViewModel(mediaRepository: MediaRepository) : BaseViewModel() {
    val songs = MutableLiveData<List<Song>>()
}
