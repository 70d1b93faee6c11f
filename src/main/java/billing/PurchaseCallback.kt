/*
 * Turns the store's answers about purchases into BillingManager state. It keeps only bought
 * purchases and reduces them to product ids. It then matches those ids against manager.products
 * and puts the matches into mSubscriptionProducts before setting subscriptionsState to LOADED.
 * Listeners and purchaseUpdatedCallback run afterwards on the main thread, so they always see the
 * manager fields already updated.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the owned purchases. Kind 0 answers the in-app query and then asks for the owned
 * subscriptions with kind 1, which publishes both together. The handler is passed along with the
 * query it belongs to.
 */
class PurchaseCallback(
    private val manager: BillingManager,
    private val billingClient: BillingClient,
    private val handler: ProductQueryHandler,
    private val kind: Int,
) : PurchasesResponseListener {
    // Owned purchases gathered by the earlier kinds of this chain.
    private val owned = ArrayList<Purchase>()

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // A failed query publishes nothing, so premium keeps its stored value.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // Pending purchases and any other state except PURCHASED are dropped here, so they are
        // neither handled nor counted as owned.
        val completed = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (kind == 0) {
            // Only in-app purchases reach handlePurchase; the kind-1 branch never passes
            // subscription purchases to it.
            completed.forEach { manager.handlePurchase(it) }
            val next = PurchaseCallback(manager, billingClient, handler, 1)
            // owned is private, but this code can reach it because both instances are the same
            // class; this seed carries the in-app results into the second answer.
            next.owned.addAll(completed)
            val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            billingClient.queryPurchasesAsync(params, next)
            return
        }
        owned.addAll(completed)
        // Only purchases the store lists as bought count as owned.
        val ownedIds = owned.flatMap { it.products }.toSet()
        // Example: an in-app purchase of [a] and a subscription of [b, c] give ownedIds {a, b, c}.
        // A product with id c in manager.products is kept, one with id d is not, and the order
        // follows manager.products.
        val ownedProducts = ArrayList(manager.products.filter { it.productId in ownedIds })
        manager.mSubscriptionProducts = ownedProducts
        manager.subscriptionsState = SubscriptionsState.LOADED
        // Each listener gets its own new ArrayList, so a listener that changes its list affects
        // neither the others nor owned.
        CoroutineScope(Dispatchers.Main).launch {
            // Listeners get the owned purchases themselves; the product list may not be loaded yet.
            manager.mListeners.forEach { it.emitPurchases(ArrayList(owned)) }
            manager.purchaseUpdatedCallback?.invoke()
        }
    }
}
