package app.core

import app.billing.sale.BillingPurchaseViewModel
import app.billing.sale.PremiumRule
import app.home.HomeViewModel
import com.torvozo.videovoicechanger.valsavia.ui.App

/**
 * Routes billing results to one of three receivers chosen by kind: 0 is the App, 1 a
 * BillingPurchaseViewModel, anything else a HomeViewModel. The target must match kind or the cast
 * throws.
 */
class BillingForwarder(
    val target: Any,
    val kind: Int,
) : billing.BillingUpdateListener {
    /**
     * Kind 0 ignores product details.
     */
    override fun emitProductDetails(listProductDetails: ArrayList<*>) {
        when (kind) {
            0 -> {}
            1 -> (target as BillingPurchaseViewModel).products.post(listProductDetails)
            else -> (target as HomeViewModel).purchaseState.post(listProductDetails)
        }
    }

    override fun emitPurchases(listPurchases: ArrayList<*>) {
        when (kind) {
            // Premium is true whenever any purchase is present; an empty list clears it.
            0 -> (target as App).sharePref.setPremium(listPurchases.isNotEmpty())
            1 -> (target as BillingPurchaseViewModel).purchaseState.post(listPurchases)
            else -> (target as HomeViewModel).priceState.post(listPurchases)
        }
    }

    /**
     * Kind 0 has no initial state to post.
     */
    fun emitInitialState() {
        when (kind) {
            0 -> {}
            1 -> (target as BillingPurchaseViewModel).errorState.post(PremiumRule)
            else -> (target as HomeViewModel).errorState.post(PremiumRule)
        }
    }

    private fun clearPending() {}

    private fun clearListeners() {}

    private fun clearCache() {}

    private fun clearSession() {}
}
