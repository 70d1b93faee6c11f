/*
 * Holds three untyped LiveData channels, each created on first access through its own singleton
 * supplier object.
 */
package com.torvozo.videovoicechanger.valsavia.ui.recordaudio

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.prefs.AppPreferences as SharePreferences

class RecordAudioViewModel(sharePref: SharePreferences) : BaseViewModel() {
    /**
     * lazy calls the supplier once per ViewModel instance; the supplier object is shared, but each
     * call returns a new MutableLiveData, so instances never share one.
     */
    val pausePlayerMedia by lazy(RecordAudioLiveDataSupplierOne)
    val showSliderView by lazy(RecordAudioLiveDataSupplierTwo)
    val startOrPause by lazy(RecordAudioLiveDataSupplierThree)

    /**
     * Function-typed object used as a lazy initializer; invoke builds an empty MutableLiveData
     * with no initial value.
     */
    object RecordAudioLiveDataSupplierOne : () -> MutableLiveData<Any?>{
        override fun invoke(): MutableLiveData<Any?> {
            return MutableLiveData<Any?>()
        }
    }

    object RecordAudioLiveDataSupplierTwo : () -> MutableLiveData<Any?>{
        override fun invoke(): MutableLiveData<Any?> {
            return MutableLiveData<Any?>()
        }
    }

    object RecordAudioLiveDataSupplierThree : () -> MutableLiveData<Any?>{
        override fun invoke(): MutableLiveData<Any?> {
            return MutableLiveData<Any?>()
        }
    }
}
