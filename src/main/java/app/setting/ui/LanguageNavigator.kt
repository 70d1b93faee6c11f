/*
 * Runs one of three steps for the language screen, picked by action: reacting to a picked
 * language, or leaving the screen for the walkthrough or for MainActivity.
 */
package app.setting.ui

import android.content.Intent

import app.audio.StateBaseUsed as AnalyticsEvent
import app.audio.AnalyticsLogger
import app.util.ViewExt as ViewUtils

import com.torvozo.videovoicechanger.valsavia.ui.launch.WalkThoughtActivity
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.LanguageActivity

/**
 * Actions run by LanguageActivity, selected by [action].
 */
class LanguageNavigator(
    private val activity: LanguageActivity,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // a language was picked: show the next button
                AnalyticsLogger.logEvent(AnalyticsEvent.LFO_CLICK_LANGUAGE)
                activity.loadNativeAd()
                // The flag is set straight after loadNativeAd returns, without waiting for any
                // load result.
                activity.isAdLoaded = true
                ViewUtils.setGone(activity.binding.lottieTutorial1)
                ViewUtils.setVisible(activity.binding.btnDone)
            }
            1 -> {
                // first time: navigate to WalkThoughtActivity
                activity.startActivity(Intent(activity, WalkThoughtActivity::class.java))
                // finish() removes the language screen from the back stack once the walkthrough
                // starts.
                activity.finish()
            }
            else -> {
                // otherwise: restart MainActivity in a new task
                activity.startActivity(
                    Intent(activity, MainActivity::class.java).apply {
                        putExtra("tab_export", 1)
                        // CLEAR_TASK with NEW_TASK empties the task before MainActivity starts,
                        // which is why this branch calls no finish(); any action other than 0 and
                        // 1 ends here.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
            }
        }
    }
}
