/*
 * Marks subscriptionsState as LOADING, then asks the store for owned in-app purchases, passing a
 * fresh empty list in a handler with index 3 along to PurchaseCallback.
 */
package billing

import billing.BillingManager.Companion.queryPurchasesAsync
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope

class QueryInAppsCoroutine(private val mBillingManager: BillingManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.mBillingManager.subscriptionsState = SubscriptionsState.LOADING
        val products = java.util.ArrayList<ProductInfo>()
        this.mBillingManager.queryPurchasesAsync(this.mBillingManager.billingClient, BillingClient.ProductType.INAPP, ProductQueryHandler(products, this.mBillingManager,3))
    }
}
