/*
 * Routes a tap to one action chosen by the integer given at construction. The actions are opening
 * the sale, VIP, feedback or language screens, showing the privacy options form or the rate
 * dialog, opening the policy link, or closing the activity. onClick never reads the tapped view,
 * so a listener behaves the same on whatever view it is set on.
 */
package app.setting.ui

import android.content.Intent
import android.util.Log
import android.view.View
import app.factory.DialogFactory
import app.navigation.NavigationHelper
import app.ui.dialog.RateDialog
import app.util.AppHelpers
import com.google.android.ump.UserMessagingPlatform
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.billing.SaleActivity
import com.torvozo.videovoicechanger.valsavia.ui.billing.SaleChristmasActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.FeedbackActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.SettingActivity

// Shared click handler for the settings screen; actionId selects the action to run.
class SettingClickListener(val activity: SettingActivity, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ids 2 and 4 run identical code, as do 5 and 6; any id outside 0 to 9 reaches the else
        // branch, e.g. actionId 12 opens the language screen.
        when (actionId) {
            0 -> {
                val intent = Intent(activity, SaleChristmasActivity::class.java)
                // The from_setting flag is always true here; what it changes depends on how the
                // sale screen reads it.
                intent.putExtra("from_setting", true)
                activity.startActivity(intent)
            }
            1 -> {
                // Makes sure the consent manager has been created before showing the form
                activity.consentManager
                // The callback runs once the form closes or fails to show; a non-null FormError is
                // only logged, and the user sees no message.
                UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
                    formError?.let {
                        Log.d("SettingClickListener", "format listener: ${it.message}")
                    }
                }
            }
            2 -> {
                val intent = Intent(activity, SaleActivity::class.java)
                intent.putExtra("sale_screen", false)
                activity.startActivity(intent)
            }
            3 -> {
                // Closing the activity is the whole action for id 3.
                activity.finish()
            }
            4 -> {
                val intent = Intent(activity, SaleActivity::class.java)
                intent.putExtra("sale_screen", false)
                activity.startActivity(intent)
            }
            5 -> {
                activity.startActivity(NavigationHelper.vipIntent(activity))
            }
            6 -> {
                activity.startActivity(NavigationHelper.vipIntent(activity))
            }
            7 -> {
                // The dialog is shown through the activity's fragment manager, tagged with
                // RateDialog's simple name.
                DialogFactory.createRateDialog(3, false, false).show(activity.supportFragmentManager, RateDialog::class.java.simpleName)
            }
            8 -> {
                val policyLink = activity.getString(R.string.link_policy)
                // An implicit VIEW intent lets the system pick an app for the policy URI;
                // startActivity throws when no app can handle it, which the catch below absorbs.
                val intent = Intent("android.intent.action.VIEW", android.net.Uri.parse(policyLink))
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // After a failed launch, the common error string goes to AppHelpers.showToast
                    // along with the activity.
                    AppHelpers.showToast(R.string.error_common, activity)
                }
            }
            9 -> {
                val intent = Intent(activity, FeedbackActivity::class.java)
                intent.putExtra("arg_feedback", false)
                activity.startActivity(intent)
            }
            else -> {
                // languageIntent is built with false, and every id not matched above ends here.
                activity.startActivity(NavigationHelper.languageIntent(activity, false))
            }
        }
    }
}
