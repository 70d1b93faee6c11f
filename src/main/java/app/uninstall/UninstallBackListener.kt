/*
 * When invoked, runs the navigation for one choice on the uninstall screen, chosen by index: 0 and
 * 1 restart MainActivity, 2 opens the reason screen, and anything else opens feedback.
 */
package app.uninstall

import android.content.Context
import android.content.Intent
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.FeedbackActivity
import com.torvozo.videovoicechanger.valsavia.ui.uninstall.ReasonUninstallActivity
import com.torvozo.videovoicechanger.valsavia.ui.uninstall.UninstallActivity
import java.io.Serializable

class UninstallBackListener(
    val uninstallActivity: UninstallActivity,
    val index: Int
) : Function0<Unit> {

    override fun invoke() {
        val context: Context = uninstallActivity
        when (index) {
            0 -> {
                val intent = Intent(context, MainActivity::class.java)
                // The boxed 1 goes in as a Serializable extra under tab_export.
                intent.putExtra("tab_export", 1 as Serializable)
                // CLEAR_TASK combined with NEW_TASK drops the existing task, so MainActivity
                // becomes its only activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
            }

            1 -> {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("tab_export", 1 as Serializable)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
            }

            2 -> {
                context.startActivity(Intent(context, ReasonUninstallActivity::class.java))
            }

            else -> {
                val intent = Intent(context, FeedbackActivity::class.java)
                // arg_feedback is set to true for FeedbackActivity to read.
                intent.putExtra("arg_feedback", true)
                context.startActivity(intent)
            }

        }
    }
}
