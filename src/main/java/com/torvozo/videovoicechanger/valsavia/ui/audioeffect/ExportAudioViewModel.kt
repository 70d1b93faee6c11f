/*
 * Supports audio export. On creation it requests an ad load and starts the introduction manager
 * for export_audio_screen in viewModelScope, and onCleared releases that manager. getAudioFromUrl
 * refreshes the local audio list on an IO coroutine and passes findAudioByUrl's result to
 * convertResult. handelSuccess stores the given path and resolves its real path in the background,
 * using isPathReady to mark when resolvedPath is final.
 */
package com.torvozo.videovoicechanger.valsavia.ui.audioeffect

import app.ads.repository.AdsRepository

import android.graphics.Bitmap
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import introduction.IntroductionAppManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import model.AudioConfig

import storage.StorageManager

import ui.ExportFlags
import ui.LocalAudioProvider

import voice.MediaConverterRepository

class ExportAudioViewModel(
    private val mediaConverterRepository: MediaConverterRepository,
    private val localAudioProvider: LocalAudioProvider,
    private val storageManager: StorageManager,
    adsRepository: AdsRepository,
    private val introductionAppManager: IntroductionAppManager,
) : ViewModel() {


    val isLoading = MutableLiveData<Boolean>(false)
    var audioConfig: AudioConfig? = null

    val introductionState = introductionAppManager.state


    var lastClickTime = 0L

    var filePath:String? = null
    var isProcessing = false
    var isPathReady = false

    /**
     * Empty while resolution runs, and also when getRealPath returns null.
     */
    var resolvedPath:String =""

    init {
        adsRepository.loadAds()
        introductionAppManager.start("export_audio_screen", viewModelScope)
    }

    override fun onCleared() {
        introductionAppManager.release()
    }

    val thumbnail = MutableLiveData<Bitmap>()

    val convertResult = MutableLiveData<Any>()


    fun getAudioFromUrl(url: String) {
        CoroutineScope(Dispatchers.IO).launch {
            isLoading.k(true)
            Log.d("log_urlll", "getAudioFromUrl: $url")
            localAudioProvider.refreshAudios()
            val cacheResult = localAudioProvider.findAudioByUrl(url)
            convertResult.k(cacheResult)
            isLoading.k(false)
        }
    }
    fun handelSuccess(path: String) {
        filePath = path

        CoroutineScope(Dispatchers.IO).launch {
            // Reset before resolving so that a reader checking isPathReady does not take the
            // previous call's resolvedPath.
            isPathReady = false

            resolvedPath = ""

            Log.d("log_path", "handelSuccess: $path")
            resolvedPath = storageManager.getRealPath(path).orEmpty()
            // The list is refreshed whether or not the path resolved; only a non-empty result sets
            // ExportFlags.hasNewExport.
            localAudioProvider.refreshAudios()

            if (resolvedPath.isNotEmpty()) {
                ExportFlags.hasNewExport = true
            }

            isPathReady = true
        }
    }
}
