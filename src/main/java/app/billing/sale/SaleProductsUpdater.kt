/*
 * Callback for SaleActivity; type decides what the single argument is. For ERROR_PURCHASE it is a
 * PurchaseRule: a BasicRule or SubscriptionRule.FIRST_INSTANCE shows VIP, shows SuccessDialog and
 * posts DefaultHolder.INSTANCE on EventBus, and any other rule shows ErrorPurchaseDialog. For
 * UPDATE_DISCOUNT_TYPE it is the product list that fills the price texts. Any other type uses the
 * list only to toggle VIP visibility.
 */
package app.billing.sale

import billing.ProductInfo
import app.binding.ActivitySaleBinding
import app.config.DefaultHolder
import app.billing.sale.SaleDiscountHelper as SaleUtil
import app.util.gone
import app.util.visible
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.billing.SaleActivity
import org.greenrobot.eventbus.EventBus

class SaleProductsUpdater(private val activity: SaleActivity, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val binding = activity.binding as ActivitySaleBinding
        fun showVip(show: Boolean) {
            with(activity) {
                setVipVisibility(show)
            }
        }
        when (type) {
            // p1 must be a PurchaseRule here; null or any other value throws on the cast.
            ERROR_PURCHASE -> when (p1 as PurchaseRule) {
                is BasicRule -> {
                    showVip(true)
                    SuccessDialog().show(activity.supportFragmentManager, null)
                    EventBus.getDefault().post(DefaultHolder.INSTANCE)
                }
                SubscriptionRule.FIRST_INSTANCE -> {
                    showVip(true)
                    SuccessDialog().show(activity.supportFragmentManager, null)
                    EventBus.getDefault().post(DefaultHolder.INSTANCE)
                }
                else -> ErrorPurchaseDialog().show(activity.supportFragmentManager, null)
            }
            UPDATE_DISCOUNT_TYPE -> {
                val products = p1 as List<ProductInfo>
                // An empty list swaps the content for the empty layout. The lookups below then
                // find nothing and leave the price texts unchanged.
                if (products.isEmpty()) {
                    binding.contentLayout.gone()
                    binding.emptyLayout.visible()
                } else {
                    binding.contentLayout.visible()
                    binding.emptyLayout.gone()
                }
                activity.viewModel
                // Only the two discount types below set prices; any other string changes no text.
                // "Yearly Discount" takes the discounted price from yearly_discount_25 and the
                // regular price from yearly, both in the yearly per-month format.
                when (SaleUtil.getDiscountType()) {
                    "Yearly Discount" -> {
                        binding.apply {
                            products.find { it.productId == "yearly_discount_25" }?.also {
                                discountPriceText.text =
                                    activity.getString(R.string._year_per_month, it.formattedPrice)
                            }
                            products.find { it.productId == "yearly" }?.also {
                                regularPriceText.text =
                                    activity.getString(R.string._year_per_month, it.formattedPrice)
                            }
                        }
                    }
                    "end_of_month" -> {
                        binding.apply {
                            // end_of_month pairs monthly_discount_25 with monthly in the per_month
                            // format; a product missing from the list leaves its text as it was.
                            products.find { it.productId == "monthly_discount_25" }
                                ?.also {
                                    discountPriceText.text =
                                        activity.getString(R.string.per_month, it.formattedPrice)
                                }

                            products.find { it.productId == "monthly" }?.also {
                                regularPriceText.text =
                                    activity.getString(R.string.per_month, it.formattedPrice)
                            }
                        }
                    }
                }
            }
            else -> (p1 as List<ProductInfo>).also {
                activity.apply {
                    // A non-empty list shows the VIP views; an empty list hides them.
                    setVipVisibility(it.isNotEmpty())
                }
            }
        }
    }

    companion object {
        const val UPDATE_DISCOUNT_TYPE = 0
        const val ERROR_PURCHASE = 1
    }
}
