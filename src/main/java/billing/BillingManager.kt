/*
 * Wraps the Play Billing client, which connects as soon as the manager is constructed. Product
 * details and owned purchases are loaded through the companion query helpers. ProductQueryHandler
 * stores product details in products, sets productsState to LOADED and notifies mListeners.
 * addListener replays lists that have already loaded to listeners that register late. Purchases
 * that include a consumable product ID are passed to a consume coroutine on the IO dispatcher.
 */
package billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingManager(context: Context, subscriptions : List<String>, inAppProducts : List<String>, consumableProducts: List<String>) {
    private val context : Context
    lateinit var billingClient : BillingClient
    val subscriptions : List<String>
    val inAppProducts : List<String>
    val consumableProducts : List<String>

    fun connect() {
        // The started flag makes connect idempotent, so a second call never builds a second
        // client; refresh reconnects the existing client instead.
        if (started) {
            return
        }
        started = true
        val builder = BillingClient.newBuilder(context)
        builder.setListener(purchaseListener)
        builder.enablePendingPurchases()
        billingClient = builder.build()
        billingClient.startConnection(setupListener)
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this flag and
     * purchaseListener below are set before init calls connect(). Moving them under the init block
     * would leave them unset at that point.
     */
    private var started : Boolean = false
    var products : ArrayList<ProductInfo> = arrayListOf()
    var mSubscriptionProducts : ArrayList<ProductInfo> = arrayListOf()
    val mListeners = arrayListOf<BillingUpdateListener>()
    private val purchaseListener = BillingListener(this, 0)
    private val setupListener: SetupListener
    var subscriptionsState : SubscriptionsState
    var productsState : ProductsState

    init {
        this.subscriptionsState = SubscriptionsState.LOADING
        this.productsState = ProductsState.LOADING
        this.context = context
        setupListener = SetupListener(
            this,
            0
        )
        this.subscriptions = subscriptions
        this.inAppProducts = inAppProducts
        this.consumableProducts = consumableProducts
        // Connecting here assigns the lateinit billingClient before refresh or any query reads it.
        connect()
    }

    // Asks the store again for products and purchases (the sale screen's retry): setup runs the
    // queries once more.
    fun refresh() {
        billingClient.startConnection(setupListener)
    }

    fun addListener(forwarder : BillingUpdateListener) {
        mListeners.add(forwarder)
        // Only data that is already LOADED is replayed here. A listener added mid-load gets
        // nothing from this method and depends on mListeners being notified when loading ends.
        if(subscriptionsState == SubscriptionsState.LOADED) {
            forwarder.emitPurchases(mSubscriptionProducts)
        }
        if(productsState == ProductsState.LOADED) {
            forwarder.emitProductDetails(products)
        }
    }

    // Run after the owned purchases were published; HomeViewModel re-reads premium in it.
    internal var purchaseUpdatedCallback: (() -> Unit)? = null

    fun setOnPurchaseUpdated(callback: () -> Unit) {
        purchaseUpdatedCallback = callback
    }

    fun handlePurchase(purchase: Purchase): Unit {
        // Only purchases that contain a consumable product are consumed.
        val consumable = consumableProducts.find { it in purchase.products }
        if(consumable != null) {
            CoroutineScope(Dispatchers.IO).launch { ConsumePurchaseSimpleCoroutine(purchase, this@BillingManager).invoke() }
        }
    }

    companion object {
        fun BillingManager.queryProducts(
            billingClient: BillingClient,
            type : String,
            products: List<String>,
            handler: ProductQueryHandler
        ) {
            // An empty ID list skips the store call and reports an empty result straight to the
            // handler, so chained queries still proceed.
            if(products.isEmpty()) {
                handler.handleResult(emptyList())
                return
            }

            val params = QueryProductDetailsParams
                .newBuilder()
                .setProductList(
                    products
                        .map {
                            // Every product in one request carries the same type, so in-app and
                            // subscription IDs need separate calls.
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(it)
                                .setProductType(type)
                                .build()
                        }
                )
                .build()

            billingClient.queryProductDetailsAsync(
                params
            ){ _, productDetailsList ->
                handler.handleResult(productDetailsList)
            }
        }

        fun BillingManager.queryPurchasesAsync(billingClient: BillingClient, type : String,handler: ProductQueryHandler) {
            val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(type)
                .build()
            val listener = PurchaseCallback(this@queryPurchasesAsync, billingClient,handler, 0)
            billingClient.queryPurchasesAsync(queryPurchasesParams, listener)
        }
    }
}
