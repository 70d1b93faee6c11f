package billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred

class ConsumePurchaseSimpleCoroutine(
    val purchase: Purchase,
    val manager: BillingManager,
) {
    suspend operator fun invoke() {
        val consumeParams = A1.j_2().apply {
            val purchaseToken = purchase.purchaseToken
                ?: throw IllegalArgumentException("Purchase token must be set")
            a = purchaseToken
        }
        val client = manager.billingClient
        val deferred = CompletableDeferred<A1.k_2>()
        val callback = ResumeCallback(1)
        callback.target = deferred
        client.b(consumeParams, callback)
        deferred.await()
    }
}
