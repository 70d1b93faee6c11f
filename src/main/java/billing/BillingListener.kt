/*
 * Runs on each purchase update. It returns early on a non-OK result or when there are no
 * purchases. Otherwise it hands each completed purchase to the manager, then starts a fresh query
 * of owned purchases on the IO dispatcher.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Purchase-flow listener of BillingManager (kind 0): consumes what was bought and then reads the
 * owned purchases again, so listeners learn premium only from the store's purchase list.
 */
class BillingListener(private val manager: BillingManager, private val kind: Int) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A canceled flow or an empty purchase list ends here, without starting a new query.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases.isNullOrEmpty()) return
        // Pending purchases are skipped; only PURCHASED ones are handled.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .forEach { manager.handlePurchase(it) }
        // The query runs on an IO thread, off the billing callback's thread.
        CoroutineScope(Dispatchers.IO).launch(block = QueryInAppsCoroutine(manager))
    }
}
