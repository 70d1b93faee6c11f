/*
 * Callbacks that BillingManager sends to its listeners. PurchaseCallback calls emitPurchases on
 * the main thread, giving each listener a new copy of the owned purchases.
 */
package billing

/**
 * What BillingManager tells its listeners (app.core.BillingForwarder): the products on sale and
 * the products the user owns.
 */
interface BillingUpdateListener {
    fun emitProductDetails(listProductDetails: ArrayList<*>)

    fun emitPurchases(listPurchases: ArrayList<*>)

    // A purchase could not start (no product or offer for the plan): back to the screen's first state.
    fun emitInitialState() {}
}
