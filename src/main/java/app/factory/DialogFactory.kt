package app.factory

import androidx.core.os.bundleOf
import app.ui.dialog.RateDialog

object DialogFactory {
    /**
     * kind names the asking screen (1 effect screen, 2 main screen, 3 settings); the two flags are
     * the arguments RateDialog reads: finish the main screen on dismiss, or note the effect screen's
     * cancel time.
     */
    fun createRateDialog(kind: Int, showMain: Boolean, showEffect: Boolean): RateDialog = RateDialog().apply {
        arguments = bundleOf("show_main" to showMain, "show_effect" to showEffect)
    }
}
