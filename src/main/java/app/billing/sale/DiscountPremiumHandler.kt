/*
 * Updates the discount premium screen from three kinds of value, chosen by id: the selected plan
 * id (0), the loaded product list (1), and, for any other id, a purchase outcome. The argument
 * types match what BillingPurchaseViewModel holds in selectedPlan, products and purchaseState or
 * errorState; a value of another type throws ClassCastException at the cast. The private binding
 * properties at the end give the screen's views the names this handler uses.
 */
package app.billing.sale

import app.util.CommonUtils
import app.binding.DiscountPremiumBinding
import billing.ProductInfo
import com.torvozo.videovoicechanger.valsavia.ui.billing.DiscountPremiumActivity

class DiscountPremiumHandler(val activity: DiscountPremiumActivity, val id: Int) : (@ParameterName(name = "it") Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (id) {
            0 -> {
                // A null sku matches neither id, so both plan views end up unselected; with
                // "yearly" only the yearly view is selected.
                val sku = it as String?
                activity.binding.monthlyPlanView.isSelected = sku == "monthly"
                activity.binding.yearlyPlanView.isSelected = sku == "yearly"
            }
            1 -> {
                val productInfos = it as List<ProductInfo>
                // Loading indicators are cleared on every product update, including an empty list.
                CommonUtils.setGone(activity.binding.loadingView)
                activity.binding.monthlyPlanView.hideLoading()
                activity.binding.yearlyPlanView.hideLoading()

                // Only ids in the list returned by PurchaseConstants.productIds may fill a plan view.
                val availableProducts = productInfos.filter { product ->
                    PurchaseConstants.productIds.contains(product.productId)
                }
                // Whether the plans layout or the unavailable views show goes by the unfiltered
                // list, while each plan view is filled only from the filtered one. For example, a
                // list holding just a "monthly" product that passes the filter shows the plans
                // layout with the monthly price and hides the yearly view.
                if (productInfos.isNotEmpty()) {
                    CommonUtils.setVisible(activity.binding.plansLayout)
                    CommonUtils.setGone(activity.binding.plansUnavailableView)
                    CommonUtils.setVisible(activity.binding.purchaseContainer)
                    CommonUtils.setGone(activity.binding.purchaseUnavailableView)

                    CommonUtils.setVisible(activity.binding.planDetailsView)
                    CommonUtils.setVisible(activity.binding.planFooterView)
                    val monthlyDetails =
                            availableProducts.find { it.productId == "monthly" }
                    // No branch here passes a plan view to setVisible, so a plan view hidden by
                    // one update is not made visible by a later update that finds its product.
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
                // A BasicRule or the SubscriptionRule.FIRST_INSTANCE value refreshes the layout
                // and shows a SuccessDialog, a PremiumRule shows an ErrorPurchaseDialog, and null
                // or any other value changes nothing. The BasicRule check runs first, so a value
                // matching it never reaches the later branches.
                when (it as PurchaseRule?) {
                    is BasicRule -> {
                        activity.updateLayoutVisibility()
                        val successDialog = SuccessDialog()
                        successDialog.show(activity.supportFragmentManager, null)
                    }
                    SubscriptionRule.FIRST_INSTANCE -> {
                        activity.updateLayoutVisibility()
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
private val DiscountPremiumBinding.monthlyPlanView get() = monthlyView
private val DiscountPremiumBinding.yearlyPlanView get() = yearlyView
private val DiscountPremiumBinding.plansLayout get() = layoutPrice
private val DiscountPremiumBinding.plansUnavailableView get() = layoutError
private val DiscountPremiumBinding.purchaseContainer get() = btnGetPremium
private val DiscountPremiumBinding.purchaseUnavailableView get() = btnTryAgain
private val DiscountPremiumBinding.planDetailsView get() = layoutDescription
private val DiscountPremiumBinding.planFooterView get() = layoutSubDescription1
private val DiscountPremiumBinding.loadingView get() = loadingTryAgainProgressBar
