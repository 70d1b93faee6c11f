/*
 * Handles taps in NoticeDiscountDialog. The confirm button (DISMISS_CONFIRM_BTN) closes the
 * Christmas sale flow, and the route it takes depends on the host activity's fromSetting flag. Any
 * other type only dismisses the dialog.
 */
package app.billing.sale

import android.content.Intent
import android.view.View
import events.HideFloatingSaleChristmasEvent as ChristmasDismissed
import com.torvozo.videovoicechanger.valsavia.ui.billing.SaleChristmasActivity
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus

class ChristmasDialogClickListener(
    private val dialog: NoticeDiscountDialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            DISMISS_CONFIRM_BTN -> {
                with(dialog) {
                    // Only acts when the dialog sits on SaleChristmasActivity; otherwise it
                    // returns before dismiss(), and the dialog stays open.
                    if (requireActivity() !is SaleChristmasActivity) return
                    val activity = requireActivity() as SaleChristmasActivity
                    // When the sale was opened from settings, the screen just finishes and posts
                    // the dismissal event for listeners on the default EventBus.
                    if (activity.fromSetting)
                        with(activity) {
                            finish()
                            EventBus.getDefault().post(ChristmasDismissed())
                        }
                    else with(activity) {
                        // Records when the sale was closed, then starts MainActivity on tab_export
                        // 1 in a fresh task, which clears the sale screen from history.
                        sharePref.edit().putLong("time_sale_christmas", System.currentTimeMillis())
                            .apply()
                        Intent(this, MainActivity::class.java).also {
                            it.putExtra("tab_export", 1)
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(it)
                        }
                    }

                    dismiss()
                }
            }

            else -> dialog.dismiss()
        }
    }

    companion object {
        const val DISMISS_CONFIRM_BTN = 0
    }
}
