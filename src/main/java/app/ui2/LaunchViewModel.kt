/*
 * Keeps the storage repository that launch routing reads; the ads repository argument is not kept.
 */
package app.ui2

import app.ads.repository.AdsRepository
import app.config2.AdsConfigPrefs as StorageRepository
import app.ui.base.LiveDataHolder

class LaunchViewModel(adsRepository: AdsRepository, val storageRepository: StorageRepository) :
    LiveDataHolder()
