/*
 * Holds the chosen effect category and the rows fetched for it from ClientConfig as two LiveData
 * values.
 */
package app.transport

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clientconfig.ClientConfig
import app.data.DataHolder
import app.prefs.AppPreferences
import category.EffectCategory

/**
 * View model of an effect list: the tab picked and the rows shown for it. A tab change is
 * observed by the fragment, which then asks for the rows again.
 */
open class BaseCall(val effectRepository: ClientConfig, val sharePref: AppPreferences) : ViewModel() {

    /**
     * Starts at ALL, so a load before any tab change shows every effect.
     */
    val categoryLiveData = MutableLiveData(EffectCategory.ALL)

    val effectsLiveData = MutableLiveData<List<DataHolder>>()

    fun updateTabSelection(category: EffectCategory) {
        categoryLiveData.value = category
    }

    fun loadEffects() {
        // Reads the category at call time and falls back to ALL on null; the rows are set
        // synchronously with setValue, so this must run on the main thread.
        effectsLiveData.value = effectRepository.getEffects(categoryLiveData.value ?: EffectCategory.ALL)
    }
}
