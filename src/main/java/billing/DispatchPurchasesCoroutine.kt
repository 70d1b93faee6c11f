/*
 * Reacts to a purchase update according to its response code by notifying every registered
 * listener and, for completed purchases, handing them on for consumption and acknowledgement.
 * Listeners of kind 0 are skipped, kind 1 targets an IapViewModel and any other kind a
 * SubscriptionViewModel, and each gets premium set and a status posted. Nothing happens for a null
 * or empty purchase list or for codes other than 0, 1, 6 and 7.
 */
package billing

import com.android.billingclient.api.Purchase
import iap.IapViewModel
import iap.PurchaseStatus
import iap.PurchaseSucceeded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import subscription.SubscriptionViewModel

class DispatchPurchasesCoroutine(
    val manager: BillingManager,
    val result: A1.i_2,
    val purchases: List<Purchase>?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val billingResult = result
        val purchaseList = purchases
        val manager = manager
        // An empty list also suppresses the cancel and error notifications, so those codes only
        // reach listeners when purchases came with them.
        if (!purchaseList.isNullOrEmpty()) {
            when (billingResult.a) {
                0 -> {
                    // Purchases in any state other than PURCHASED are dropped; if none remain,
                    // listeners are not told and nothing is processed.
                    val completed = purchaseList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    if (completed.isNotEmpty()) {
                        for (l in manager.listeners) {
                            when (l.kind) {
                                0 -> Unit
                                1 -> {
                                    val b = l.target as IapViewModel
                                    b.premium.set(true)
                                    b.purchaseStatus.post(PurchaseSucceeded())
                                }
                                else -> {
                                    val b = l.target as SubscriptionViewModel
                                    b.premium.set(true)
                                    b.purchaseStatus.post(PurchaseSucceeded())
                                }
                            }
                        }
                        // A fresh IO scope has no parent job, so processing keeps running even if
                        // the caller's scope is cancelled.
                        CoroutineScope(Dispatchers.IO).launch {
                            ProcessPurchasesCoroutine(completed, manager).invoke(this)
                        }
                    }
                }
                1 -> for (l in manager.listeners) {
                    when (l.kind) {
                        0 -> Unit
                        1 -> (l.target as IapViewModel).purchaseStatus.post(PurchaseStatus.CANCELED)
                        else -> (l.target as SubscriptionViewModel).purchaseStatus.post(PurchaseStatus.CANCELED)
                    }
                }
                // Every listener gets notifyError, whatever its kind.
                6 -> for (l in manager.listeners) {
                    l.notifyError()
                }
                // An already owned item still grants premium, just like a success.
                7 -> for (l in manager.listeners) {
                    when (l.kind) {
                        0 -> Unit
                        1 -> {
                            val b = l.target as IapViewModel
                            b.premium.set(true)
                            b.purchaseStatus.post(PurchaseStatus.ALREADY_OWNED)
                        }
                        else -> {
                            val b = l.target as SubscriptionViewModel
                            b.premium.set(true)
                            b.purchaseStatus.post(PurchaseStatus.ALREADY_OWNED)
                        }
                    }
                }
            }
        }
    }
}
