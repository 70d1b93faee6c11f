/*
 * Reads the ads repository and the preferences from the App singleton at construction, so App must
 * be set up before this view model is made. billingStatus starts from the stored premium flag, and
 * moveLine stays empty until setMoveLineValue is called.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ads.repository.AdsRepository
import app.prefs.AppPreferences
import app.ui.base.LiveDataHolder
import com.torvozo.videovoicechanger.valsavia.ui.App

/**
 * The main screen's view model (MainActivity). It is not in the Hilt view-model map, so the
 * default factory builds it and it takes the app's singletons from App.
 */
class ImportFragment : LiveDataHolder() {
    val adsRepository: AdsRepository = App.app.adsRepository
    // Keeps the main screen's first-run flag.
    val mainRepository: AppPreferences = App.app.sharePref
    // Premium as billing left it in preferences.
    val billingStatus = MutableLiveData<Boolean>(mainRepository.isPremium())
    // Width of the tab indicator, one tab's share of the screen.
    val moveLine = MutableLiveData<Float>()

    fun setMoveLineValue(value: Float) {
        // setValue must run on the main thread; a worker thread would need postValue instead.
        moveLine.value = value
    }
}
