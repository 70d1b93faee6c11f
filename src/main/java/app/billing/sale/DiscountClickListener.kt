/*
 * Routes taps on DiscountPremiumActivity by listenerType. The two plan choices write "yearly" or
 * "monthly" into the view model's selectedPlan. BACK_TOUCH opens NoticeDiscountDialog, and
 * SUBSCRIPTION starts a purchase. Any other value shows the countdown text and starts a
 * DiscountCountdownTimer.
 */
package app.billing.sale

import android.view.View
import app.util.visible
import com.torvozo.videovoicechanger.valsavia.ui.billing.DiscountPremiumActivity

class DiscountClickListener(
    private val activity: DiscountPremiumActivity,
    private val listenerType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(activity) {
            // Values 0 to 3 match the constants below; any other value falls through to the
            // countdown branch.
            when (listenerType) {
                CHOOSE_YEAR -> {
                    viewModel.selectedPlan.value = "yearly"
                }
                CHOOSE_MONTH -> {
                    viewModel.selectedPlan.value = "monthly"
                }
                BACK_TOUCH -> {
                    NoticeDiscountDialog().show(supportFragmentManager, null)
                }

                SUBSCRIPTION -> viewModel.launchPurchase(this)
                else -> {
                    binding.tvCountDown.visible()
                    DiscountCountdownTimer(this).start()
                }
            }
        }
    }

    companion object {
        const val CHOOSE_MONTH = 0
        const val CHOOSE_YEAR = 1
        const val BACK_TOUCH = 2
        const val SUBSCRIPTION = 3
    }
}
