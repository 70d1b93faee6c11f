/*
 * Holds an ads repository and a storage repository as dependencies but declares no members or
 * behaviour of its own.
 */
package com.torvozo.videovoicechanger.valsavia.ui.launch

import app.ads.repository.AdsRepository
import base.BaseViewModel
import repository.StorageRepository

class LaunchViewModel(
    private val adsRepository: AdsRepository,
    private val storageRepository: StorageRepository
) : BaseViewModel() {
}
