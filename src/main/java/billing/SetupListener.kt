/*
 * Reacts to the result of connecting the BillingClient. After a successful setup it starts two
 * separate IO coroutines, one for the products on sale and one for the in-app purchases. They run
 * at the same time, so the purchases can be published before the product list is filled.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Connection listener of BillingManager (kind 0): once connected, loads the products on sale and
 * the purchases the user owns.
 */
class SetupListener(private val manager: BillingManager, private val kind: Int) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // A failed setup leaves both states LOADING, so listeners are never told anything.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        CoroutineScope(Dispatchers.IO).launch(block = QueryProductsCoroutine(manager))
        // Because of this concurrency, PurchaseCallback matches owned ids against whatever
        // manager.products holds at that moment.
        CoroutineScope(Dispatchers.IO).launch(block = QueryInAppsCoroutine(manager))
    }

    // BillingManager never reconnects (its started flag stays set), so nothing is done here.
    override fun onBillingServiceDisconnected() {}
}
