/*
 * Handles clicks on the uninstall-reason screen, with mode, fixed at construction, choosing the
 * action: go back, run a DelegateAction through executeWithAd, submit, or pick one of three
 * reasons. Picking a reason stores its text in the activity's selectedReason and marks only that
 * reason's view as selected. Submitting logs that text to Firebase Analytics and opens the system
 * app-details settings for this package.
 */
package app.uninstall

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.binding.ReasonUninstallBinding
import app.media.DelegateAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvozo.videovoicechanger.valsavia.ui.uninstall.ReasonUninstallActivity

class ReasonUninstallClickListener(
    val activity: ReasonUninstallActivity,
    val mode: Int
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.onActivityBackPressed()
            }

            1 -> {
                activity.executeWithAd(DelegateAction(activity, 17))
            }

            2 -> {
                // Whatever selectedReason currently holds is logged, so if no reason was picked,
                // the activity's initial value is sent.
                val reason = activity.selectedReason
                val bundle = Bundle().apply {
                    putString("uninstall_issues", reason)
                }
                FirebaseAnalytics.getInstance(com.torvozo.videovoicechanger.valsavia.ui.App.app)
                    .logEvent("uninstall_issues", bundle)
                // Launching is guarded, so a device with no handler for the settings action only
                // prints the stack trace.
                try {
                    activity.startActivity(Intent().apply {
                        this.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        addCategory("android.intent.category.DEFAULT")
                        this.data = Uri.parse("package:${activity.packageName}")
                        // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen
                        // out of this app's back stack and the recents list.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                activity.selectedReason = "Feature does not work"
                (activity.binding as ReasonUninstallBinding).featureNotWork.isSelected = true
                (activity.binding as ReasonUninstallBinding).tooManyAds.isSelected = false
                (activity.binding as ReasonUninstallBinding).notNeed.isSelected = false
            }

            4 -> {
                activity.selectedReason = "Too many ads"
                (activity.binding as ReasonUninstallBinding).featureNotWork.isSelected = false
                (activity.binding as ReasonUninstallBinding).tooManyAds.isSelected = true
                (activity.binding as ReasonUninstallBinding).notNeed.isSelected = false
            }


            else -> {
                // Every mode other than 0 to 4 lands here and picks the third reason.
                activity.selectedReason = "I do not need it"
                (activity.binding as ReasonUninstallBinding).featureNotWork.isSelected = false
                (activity.binding as ReasonUninstallBinding).tooManyAds.isSelected = false
                (activity.binding as ReasonUninstallBinding).notNeed.isSelected = true

            }
        }
    }
}
