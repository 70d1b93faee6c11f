/*
 * Updates the VIP screen by id from the selected plan id (0), the loaded product list (1), or a
 * purchase outcome (any other id). Each argument must have the type its id expects (String?,
 * List<ProductInfo> or PurchaseRule?), the same types BillingPurchaseViewModel keeps in its
 * LiveData, or the cast throws ClassCastException. The binding properties at the end rename the
 * screen's views, with the details and footer mapped to layoutSubDescription1 and tvDes1.
 */
package app.billing.sale

import app.util.CommonUtils
import app.binding.VipBinding
import billing.ProductInfo
import com.torvozo.videovoicechanger.valsavia.ui.billing.VipActivity

class VipActivityHandler(val activity: VipActivity, val id: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (id) {
            0 -> {
                // setViewSelected gets false for both plans when sku is null or any id other than
                // "monthly" and "yearly".
                val sku = it as String?
                activity.binding.monthlyPlanView.setViewSelected(sku == "monthly")
                activity.binding.yearlyPlanView.setViewSelected(sku == "yearly")
            }
            1 -> {
                val productInfos = it as List<ProductInfo>
                // The loading indicators are cleared whatever the list holds, so an empty result
                // still ends the loading state.
                CommonUtils.setGone(activity.binding.loadingView)
                activity.binding.monthlyPlanView.hideLoading()
                activity.binding.yearlyPlanView.hideLoading()

                // Only products whose id is in the list returned by PurchaseConstants.productIds can fill a plan
                // view.
                val availableProducts = productInfos.filter { product ->
                    PurchaseConstants.productIds.contains(product.productId)
                }
                // The layout choice tests the unfiltered productInfos, while the plan views are
                // filled from availableProducts; a non-empty list whose products all fail the
                // filter shows the plans layout with both plan views gone.
                if (productInfos.isNotEmpty()) {
                    CommonUtils.setVisible(activity.binding.plansLayout)
                    CommonUtils.setGone(activity.binding.plansUnavailableView)
                    CommonUtils.setVisible(activity.binding.purchaseContainer)
                    CommonUtils.setGone(activity.binding.purchaseUnavailableView)

                    CommonUtils.setVisible(activity.binding.planDetailsView)
                    CommonUtils.setVisible(activity.binding.planFooterView)
                    val monthlyDetails =
                            availableProducts.find { it.productId == "monthly" }
                    // Plan views are only ever hidden here, never passed to setVisible, so once
                    // gone they are not brought back by this handler.
                    if (monthlyDetails == null) {
                        CommonUtils.setGone(activity.binding.monthlyPlanView)
                    } else {
                        activity.binding.monthlyPlanView.setPrice(monthlyDetails.formattedPrice)
                    }

                    val yearlyDetails =
                            availableProducts.find { it.productId == "yearly" }
                    if (yearlyDetails == null) {
                        CommonUtils.setGone(activity.binding.yearlyPlanView)
                    } else {
                        activity.binding.yearlyPlanView.setPrice(yearlyDetails.formattedPrice)
                    }
                } else {
                    CommonUtils.setGone(activity.binding.plansLayout)
                    CommonUtils.setVisible(activity.binding.plansUnavailableView)

                    CommonUtils.setGone(activity.binding.purchaseContainer)
                    CommonUtils.setVisible(activity.binding.purchaseUnavailableView)

                    CommonUtils.setGone(activity.binding.planDetailsView)
                    CommonUtils.setGone(activity.binding.planFooterView)
                }
            }
            else -> {
                // BasicRule and SubscriptionRule.FIRST_INSTANCE both refresh the premium views and
                // show a SuccessDialog, a PremiumRule shows an ErrorPurchaseDialog, and null or
                // other values fall through with no effect; branches are tried in order, first
                // match wins.
                when (it as PurchaseRule?) {
                    is BasicRule -> {
                        activity.updatePremiumViews()
                        val successDialog = SuccessDialog()
                        successDialog.show(activity.supportFragmentManager, null)
                    }
                    SubscriptionRule.FIRST_INSTANCE -> {
                        activity.updatePremiumViews()
                        val successDialog = SuccessDialog()
                        successDialog.show(activity.supportFragmentManager, null)
                    }
                    is PremiumRule -> {
                        val errorPurchaseDialog = ErrorPurchaseDialog()
                        errorPurchaseDialog.show(activity.supportFragmentManager, null)
                    }
                }
            }
        }
    }
}

// The plan views under the names this handler uses, on the screen's binding.
private val VipBinding.monthlyPlanView get() = monthlyView
private val VipBinding.yearlyPlanView get() = yearlyView
private val VipBinding.plansLayout get() = layoutPrice
private val VipBinding.plansUnavailableView get() = layoutError
private val VipBinding.purchaseContainer get() = btnGetPremium
private val VipBinding.purchaseUnavailableView get() = btnTryAgain
private val VipBinding.planDetailsView get() = layoutSubDescription1
private val VipBinding.planFooterView get() = tvDes1
