package app.billing.sale

import A1.M
import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.core.BillingForwarder
import app.prefs.AppPreferences
import app.ui.base.BaseViewModel
import billing.BillingManager
import billing.ProductInfo
import com.google.android.gms.internal.play_billing.zzbe
import com.google.android.gms.internal.play_billing.zzco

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
    val errorState = MutableLiveData<Any>()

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

        // Product details params for the selected plan
        val paramsBuilder = A1.e_2(0, '\u0000')
        val productDetails = prdInfo.productDetails
        paramsBuilder.b = productDetails
        if (productDetails.a() != null) {
            val oneTimeOfferToken = productDetails.a().b
            if (oneTimeOfferToken != null) {
                paramsBuilder.c = oneTimeOfferToken
            }
        }
        // Subscriptions need an offer token from the offer list; the one-time token set above is
        // replaced here.
        if (productDetails.d == "subs") {
            val offers = productDetails.h
            val offerDetails = if (offers != null) {
                ra.g_2.H(offers) as A1.p_2?
            } else {
                null
            }
            val offerToken = offerDetails?.a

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
            paramsBuilder.c = offerToken
        }

        val billingClient = provideBillingRepository.billingClient
        // Each call throws with its message if the required value is null, so a bad params builder
        // stops before the flow starts.
        zzbe.zzc(paramsBuilder.b as A1.q_2?, "ProductDetails is required for constructing ProductDetailsParams.")
        if ((paramsBuilder.b as A1.q_2).h != null) {
            zzbe.zzc(
                paramsBuilder.c as String?,
                "offerToken is required for constructing ProductDetailsParams for subscriptions."
            )
        }

        // Billing flow params holding the single product
        val paramsList = ArrayList(y6.u0_2.l(A1.f_2(paramsBuilder)))
        // The list is built from one product, so this throw is only reached if the wrapper returns
        // nothing.
        val empty = paramsList.isEmpty()
        if (empty) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        paramsList.forEach(M())
        val billingFlowParams = A1.g_2()
        billingFlowParams.a = !empty && !paramsList[0].a.d().isEmpty()
        // Both inputs are null, so this is always 0 and the "not both" check below never throws.
        val hasOldPurchase = if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) 0 else 1
        val noExternalTransactionId = TextUtils.isEmpty(null)
        if (hasOldPurchase != 0 && !noExternalTransactionId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        billingFlowParams.b = N6.f_2(1)
        billingFlowParams.d = ArrayList()
        billingFlowParams.c = zzco.zzk(paramsList)
        // Starts the purchase screen; its result comes back through the listener added in init.
        billingClient.d(activity, billingFlowParams)
    }
}
