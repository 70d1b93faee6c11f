package billing

/**
 * What BillingManager tells its listeners (app.core.BillingForwarder): the products on sale and
 * the products the user owns.
 */
interface BillingUpdateListener {
    fun emitProductDetails(listProductDetails: ArrayList<*>)

    fun emitPurchases(listPurchases: ArrayList<*>)
}
