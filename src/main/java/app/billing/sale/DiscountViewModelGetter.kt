/*
 * Returns one of the activity's view-model parts by type: 0 the default factory, 1 the store, any
 * other value the default creation extras.
 */
package app.billing.sale

import com.torvozo.videovoicechanger.valsavia.ui.billing.DiscountPremiumActivity

class DiscountViewModelGetter(
    private val activity: DiscountPremiumActivity,
    private val type: Int
) : Function0<Any> {
    override fun invoke(): Any = when (type) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
