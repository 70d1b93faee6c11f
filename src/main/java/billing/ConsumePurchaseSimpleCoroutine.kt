/*
 * Consumes a purchase through the standard consumeAsync call and suspends until the listener
 * delivers its BillingResult, which is awaited but neither returned nor checked, so callers only
 * learn that the request finished.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred

class ConsumePurchaseSimpleCoroutine(
    val purchase: Purchase,
    val manager: BillingManager,
) {
    suspend operator fun invoke() {
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val client = manager.billingClient
        val deferred = CompletableDeferred<BillingResult>()
        client.consumeAsync(consumeParams, ConsumeResponseListener { result, _ -> deferred.complete(result) })
        deferred.await()
    }
}
