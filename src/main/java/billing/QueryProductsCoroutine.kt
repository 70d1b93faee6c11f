/*
 * Starts the product load. It marks productsState as LOADING and sends a single in-app details
 * query for the in-app and consumable IDs together, because both share that product type.
 */
package billing

import billing.BillingManager.Companion.queryProducts
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope

class QueryProductsCoroutine(private val mBillingManager: BillingManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.mBillingManager.productsState = ProductsState.LOADING
        val products = java.util.ArrayList<ProductInfo>()
        val products1  = java.util.ArrayList<String>()
        products1.addAll(this.mBillingManager.inAppProducts)
        products1.addAll(this.mBillingManager.consumableProducts)
        this.mBillingManager.queryProducts(
            billingClient = this.mBillingManager.billingClient,
            type = BillingClient.ProductType.INAPP,
            products1,
            handler = ProductQueryHandler(mBillingManager,products,1)
        )
    }
}
