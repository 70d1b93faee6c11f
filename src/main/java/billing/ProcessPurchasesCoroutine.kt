/*
 * Walks completed purchases, starting consumption for those whose first product is listed as
 * consumable and acknowledgement for those not yet acknowledged. Each step runs in its own new IO
 * scope, so the loop returns without waiting for either.
 */
package billing

import android.util.Log
import callback.AcknowledgeCallback
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProcessPurchasesCoroutine(
    val purchases: List<Purchase>,
    val manager: BillingManager,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        for (purchase in purchases) {
            Log.d("log_ConsumeParams", "billingResponseOk: $purchase")
            // Only the first product of a purchase is checked for consumption.
            val products = purchase.products.iterator()
            if (products.hasNext()) {
                val productId = products.next()
                // A product ID absent from consumableProductIds is not consumed, but the purchase
                // may still be acknowledged below.
                if (manager.consumableProductIds.firstOrNull { it == productId } != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        ConsumePurchaseCoroutine(purchase, productId, manager).invoke()
                    }
                }
            }
            // Consumed purchases are acknowledged too when unacknowledged, and both launches can
            // run at once.
            if (!purchase.isAcknowledged) {
                val client = manager.billingClient
                val callback = AcknowledgeCallback(12)
                CoroutineScope(Dispatchers.IO).launch {
                    AcknowledgePurchaseCoroutine(purchase, client, manager, callback).invoke(this)
                }
            }
        }
    }
}
