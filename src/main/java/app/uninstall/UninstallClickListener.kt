/*
 * Maps a button's mode to one action on the uninstall activity. Every mode except 0 defers its
 * step through executeWithAd.
 */
package app.uninstall

import android.view.View
import com.torvozo.videovoicechanger.valsavia.ui.uninstall.UninstallActivity

/**
 * One listener class serves the three buttons of the uninstall screen, and mode picks the action.
 * Every way off this screen goes through an ad, like its back press.
 */
class UninstallClickListener(val activity: UninstallActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // Mode 0 goes through the activity's own back handling, like the back key.
            0 -> activity.onActivityBackPressed()
            // Any index above 2 makes UninstallBackListener open feedback.
            1 -> activity.executeWithAd(UninstallBackListener(activity, 3))
            // Still wanting to uninstall moves on to the reasons screen.
            else -> activity.executeWithAd(UninstallBackListener(activity, 2))
        }
    }
}
