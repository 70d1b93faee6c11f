/*
 * Wraps one ProductDetails to expose its ID and a display price. Subscriptions take the price from
 * the first pricing phase above zero in the first offer; other products use the one-time offer.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

data class ProductInfo(val productDetails: ProductDetails) {
    val productId: String
        get() = productDetails.productId

    val formattedPrice: String
        get() {
            // When an offer or phase is missing, the result is the text "null", because toString
            // is called on the nullable price.
            return if (productDetails.productType == BillingClient.ProductType.SUBS)
                productDetails.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.firstOrNull {
                        phase -> phase.priceAmountMicros > 0
                    }?.formattedPrice.toString()
            else
                productDetails.oneTimePurchaseOfferDetails?.formattedPrice.toString()
        }
}
