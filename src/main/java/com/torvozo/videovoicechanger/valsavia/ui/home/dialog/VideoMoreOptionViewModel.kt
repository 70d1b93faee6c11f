/*
 * Exposes the introduction presenter's appDataView to a dialog, registering under a fixed key on
 * creation and unregistering when cleared.
 */
package com.torvozo.videovoicechanger.valsavia.ui.home.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.intro.IntroductionPresenter as IntroductionAppManager

class VideoMoreOptionViewModel(private val introductionManager: IntroductionAppManager) :
    ViewModel() {

    val introductionState = introductionManager.appDataView

    init {
        // viewModelScope is cancelled when this ViewModel is cleared, so work launched in it ends
        // then.
        introductionManager.register("more_video_button_sheet_dialog", viewModelScope)
    }

    override fun onCleared() {
        introductionManager.unregister()
    }
}
