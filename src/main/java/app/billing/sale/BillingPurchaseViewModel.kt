package app.billing.sale

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.core.BillingForwarder
import app.prefs.AppPreferences
import app.ui.base.LiveDataHolder as BaseViewModel
import billing.BillingManager
import billing.ProductInfo
import com.android.billingclient.api.BillingFlowParams

class BillingPurchaseViewModel constructor(
    val sharePref: AppPreferences,
    val provideBillingRepository: BillingManager,
) : BaseViewModel() {
    /**
     * Starts on the yearly plan, so launchPurchase finds a value even before the user picks one.
     */
    val selectedPlan = MutableLiveData<String>("yearly")
    val products = MutableLiveData<List<ProductInfo>>()
    val purchaseState = MutableLiveData<PurchaseRule>()
    val errorState = MutableLiveData<PurchaseRule>()
    val billingRepository: BillingManager get() = provideBillingRepository
    val prefs: AppPreferences get() = sharePref

    init {
        // Registers in init so product and purchase updates reach this view model from creation
        // on.
        provideBillingRepository.addListener(BillingForwarder(this, 1))
    }

    fun launchPurchase(activity: Activity) {
        // Throws if selectedPlan was set to null; the initial "yearly" value normally prevents
        // that.
        val skuType = selectedPlan.value!!
        val prdInfo = provideBillingRepository.products.firstOrNull {
            it.productId == skuType
        }
        val listeners = provideBillingRepository.mListeners

        // An unknown sku, such as before products load, resets listeners to their initial state
        // instead of launching.
        if (prdInfo == null) {
            listeners.forEach {
                it.emitInitialState()
            }
            return
        }

        // Product details params for the selected plan (Play Billing's public builders)
        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        val productDetails = prdInfo.productDetails
        paramsBuilder.setProductDetails(productDetails)
        // Subscriptions need an offer token from the offer list.
        if (productDetails.productType == "subs") {
            val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken

            // A subscription with no offer resets listeners and returns, while an empty token
            // throws below.
            if (offerToken == null) {
                listeners.forEach {
                    it.emitInitialState()
                }
                return
            }
            if (TextUtils.isEmpty(offerToken)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            paramsBuilder.setOfferToken(offerToken)
        }

        val billingClient = provideBillingRepository.billingClient
        // Billing flow params holding the single product
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(paramsBuilder.build()))
            .build()
        // Starts the purchase screen; its result comes back through the listener added in init.
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    // A paywall's "try again": counted in the shared preference, then billing asks Play again.
    fun increaseRetryCount() {
        sharePref.clickRetryCount++
    }

    fun getProductsDetail() {
        provideBillingRepository.refresh()
    }

    /** Each loaded plan's price by product id ("monthly", "yearly", ...). */
    fun getPricesofAllPlans(): Map<String, String> =
        products.value.orEmpty().associate { it.productId to it.formattedPrice }

    /**
     * The plan's price for the paywall's description; with includeIntroOffer a cheaper first phase
     * of the subscription offer comes before it. Empty until the plan's product is loaded.
     */
    fun getDescriptionForPlan(plan: String?, includeIntroOffer: Boolean): String {
        val product = products.value?.firstOrNull { it.productId == plan } ?: return ""
        val firstPhase = product.productDetails.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.firstOrNull()
        return if (includeIntroOffer && firstPhase != null && firstPhase.formattedPrice != product.formattedPrice)
            firstPhase.formattedPrice + ", then " + product.formattedPrice
        else product.formattedPrice
    }
}
