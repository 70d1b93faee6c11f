/*
 * Handles the two buttons of the language screen: action 0 closes it without saving, any other
 * action logs the click, persists and broadcasts a changed language, then hands navigation to the
 * activity's ad step.
 */
package app.setting.ui

import android.view.View

import app.audio.StateBaseUsed as AnalyticsEvent
import app.audio.AnalyticsLogger
import org.greenrobot.eventbus.EventBus as EventDispatcher
import app.event.SelectedLanguageChangeEvent

import com.torvozo.videovoicechanger.valsavia.ui.setting.LanguageActivity

/**
 * Click handler for LanguageActivity.
 * action=0: close the screen
 * action=else: save the selected language if it changed, then continue to the next screen
 */
class LanguageClickListener(
    private val activity: LanguageActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            else -> {
                AnalyticsLogger.logEvent(AnalyticsEvent.LFO_CLICK_NEXT)
                val currentLang = com.torvozo.videovoicechanger.valsavia.ui.App.app.locale.language
                // Only the language codes are compared, so choosing a locale that differs from the
                // current one just in country saves nothing and posts no event.
                if (currentLang != activity.adapter.getSelectedLocale().language) {
                    val newLang = activity.adapter.getSelectedLocale().language
                    val editor = activity.sharedPref.preferences.edit()
                    editor.putString("language_setting", newLang!!)
                    editor.apply()
                    // The app-wide locale is replaced before the event is posted, so subscribers
                    // reacting to it read the new locale.
                    com.torvozo.videovoicechanger.valsavia.ui.App.app.locale = activity.adapter.getSelectedLocale()
                    EventDispatcher.getDefault().post(SelectedLanguageChangeEvent(newLang))
                }
                // A start-up flow continues to the walkthrough through navigator action 1;
                // otherwise action 2 reopens MainActivity.
                if (activity.isStartApp) {
                    activity.executeWithAd(LanguageNavigator(activity, action = 1))
                } else {
                    activity.executeWithAd(LanguageNavigator(activity, action = 2))
                }
            }
        }
    }
}
