/*
 * Consumes one purchase: builds consume parameters from its token, passes them to the billing
 * client with a ResumeCallback targeting a CompletableDeferred, and suspends until that deferred
 * completes.
 */
package billing

import android.util.Log
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred

class ConsumePurchaseCoroutine(
    val purchase: Purchase,
    val productId: String,
    val manager: BillingManager,
) {
    suspend operator fun invoke() {
        val consumeParams = A1.j_2().apply {
            val purchaseToken = purchase.purchaseToken
                ?: throw IllegalArgumentException("Purchase token must be set")
            a = purchaseToken
        }
        Log.d("log_ConsumeParams", "consumePurchase: $productId")
        val client = manager.billingClient
        val deferred = CompletableDeferred<A1.k_2>()
        val callback = ResumeCallback(1)
        callback.target = deferred
        client.b(consumeParams, callback)
        deferred.await()
    }
}
