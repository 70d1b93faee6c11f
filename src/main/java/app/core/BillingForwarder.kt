/*
 * Adapts one billing.BillingUpdateListener to one of three targets chosen by kind: 0 means the
 * App, 1 a BillingPurchaseViewModel, and any other value a HomeViewModel. Each callback casts
 * target according to kind and posts the result into one of that target's state holders; for kind
 * 0 it instead stores the premium flag. If target doesn't match kind, the first callback that
 * casts throws ClassCastException. Kind 0 ignores product details and the initial state.
 */
package app.core

import app.billing.sale.BillingPurchaseViewModel
import app.billing.sale.PremiumRule
import app.home.HomeViewModel
import com.torvozo.videovoicechanger.valsavia.ui.App

class BillingForwarder(
    val target: Any,
    val kind: Int,
) : billing.BillingUpdateListener {
    override fun emitProductDetails(listProductDetails: ArrayList<*>) {
        when (kind) {
            0 -> {}
            1 -> @Suppress("UNCHECKED_CAST") (target as BillingPurchaseViewModel).products.postValue(listProductDetails as List<billing.ProductInfo>)
            else -> (target as HomeViewModel).purchaseState.postValue(listProductDetails)
        }
    }

    override fun emitPurchases(listPurchases: ArrayList<*>) {
        when (kind) {
            // Premium follows whether any purchase came back: one purchase sets it to true, and an
            // empty list sets it to false.
            0 -> (target as App).sharePref.setPremium(listPurchases.isNotEmpty())
            // An owned purchase reads as a purchase made.
            1 -> if (listPurchases.isNotEmpty()) (target as BillingPurchaseViewModel).purchaseState.postValue(app.billing.sale.BasicRule())
            else -> (target as HomeViewModel).priceState.postValue(listPurchases)
        }
    }

    override fun emitInitialState() {
        when (kind) {
            0 -> {}
            1 -> (target as BillingPurchaseViewModel).errorState.postValue(PremiumRule.INSTANCE)
            else -> (target as HomeViewModel).errorState.postValue(PremiumRule.INSTANCE)
        }
    }

    private fun clearPending() {}

    private fun clearListeners() {}

    private fun clearCache() {}

    private fun clearSession() {}
}
