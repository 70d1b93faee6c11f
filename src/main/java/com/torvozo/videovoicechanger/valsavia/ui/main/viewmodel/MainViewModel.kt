/*
 * Holds a float progress value that callers write through mutableProgress and observers read
 * through progress.
 */
package com.torvozo.videovoicechanger.valsavia.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import media.MainRepository
import storage.StorageManager
import base.BaseViewModel
import app.ads.repository.AdsRepository

class MainViewModel(
    private val mainRepository: MainRepository,
    storageManager: StorageManager,
    private val adsRepository: AdsRepository
): BaseViewModel() {
    val mutableProgress = MutableLiveData<Float>()
    /**
     * The same LiveData instance typed as read-only, so observers see every value set on
     * mutableProgress.
     */
    val progress: LiveData<Float> = mutableProgress
}
