package app.ui2

import app.ads.repository.AdsRepository
import app.storage.StorageRepository
import app.ui.base.LiveDataHolder

/**
 * The ads repository is accepted but not stored. Only storage is exposed.
 */
class LaunchViewModel(adsRepository: AdsRepository, val storageRepository: StorageRepository) :
    LiveDataHolder()
