/*
 * Receives product detail results and drives a two-step product load. A handler with any nonzero
 * index appends the in-app results to a shared list, then queries subscriptions with a new index-0
 * handler on that same list. The index-0 handler appends the subscription results, stores the
 * combined list in the manager, marks products LOADED and notifies listeners.
 */
package billing

import billing.BillingManager.Companion.queryProducts
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductQueryHandler {

    /**
     * Both constructors set the same fields; only the order of the parameters differs.
     */
    constructor(products : ArrayList<ProductInfo>, billingManager : BillingManager, index : Int) {
        this.index = index
        this.mBillingManager = billingManager
        this.mProducts = products
    }


    constructor(billingManager: BillingManager, products : ArrayList<ProductInfo>, index : Int) {
        this.index = index
        this.mBillingManager = billingManager
        this.mProducts = products
    }

    private val index: Int
    private val mBillingManager : BillingManager
    private val mProducts : ArrayList<ProductInfo>

    // Index 0 publishes the collected products; any other index adds its results and then queries the subscriptions.
    fun handleResult(productDetailsList: List<ProductDetails>) {
        val billingManager = mBillingManager
        val products = mProducts
        if(index == 0) {
            productDetailsList.forEach {
                mProducts.add(ProductInfo(it))
            }

            billingManager.products = products
            billingManager.productsState = ProductsState.LOADED

            // Listeners are called on the main dispatcher. The list and state are already set at
            // this point, so a listener added in the meantime also receives them through
            // addListener's replay.
            CoroutineScope(Dispatchers.Main).launch {
                billingManager.mListeners.forEach { it.emitProductDetails(products) }
            }
        } else {
            productDetailsList.forEach {
                products.add(ProductInfo(it))
            }

            billingManager.queryProducts(
                mBillingManager.billingClient,
                BillingClient.ProductType.SUBS,
                billingManager.subscriptions,
                ProductQueryHandler(billingManager,products,0)
            )
        }
    }
}
