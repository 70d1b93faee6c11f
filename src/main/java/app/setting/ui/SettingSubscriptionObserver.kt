/*
 * Observes two streams for the settings screen, picked by action: a subscription flag that shows
 * or hides the premium sections, and a product list whose prices fill the sale and regular price
 * labels. The current discount type decides which product ids are looked up and which price string
 * format is used.
 */
package app.setting.ui

import app.billing.sale.SaleDiscountHelper

import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.setting.SettingActivity

import billing.ProductInfo

/**
 * Observers for SettingActivity.
 * action=0: subscription state (Boolean) → show/hide premium sections
 * action=else: product list (List<ProductInfo>) → update price labels
 */
class SettingSubscriptionObserver(
    private val activity: SettingActivity,
    private val action: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (action) {
            0 -> {
                // A null value fails this cast.
                val isSub = value as Boolean
                if (isSub) {
                    ViewUtils.setGone(activity.binding.premiumBanner)
                    ViewUtils.setGone(activity.binding.premiumOffer)
                    ViewUtils.setGone(activity.binding.premiumButton)
                } else {
                    // Only the banner is made visible here; premiumOffer and premiumButton keep
                    // whatever visibility they already have.
                    ViewUtils.setVisible(activity.binding.premiumBanner)
                }
            }
            else -> {
                val products = value as List<ProductInfo>?
                // throws if saleUtil has not been injected yet
                activity.saleUtil
                // Any other discount type leaves both labels untouched and never reads the list,
                // so a null list only fails in the two named cases.
                when (SaleDiscountHelper.getDiscountType()) {
                    "end_of_month" -> {
                        // For example, a list holding monthly_discount_25 and monthly fills the
                        // sale label and the regular label, each with its own product's formatted
                        // price in the per_month format; if only monthly is present, the sale
                        // label keeps its previous text.
                        products!!.find { product -> product.productId == "monthly_discount_25" }
                            ?.let { product ->
                                activity.binding.salePriceText.text = activity.getString(
                                    R.string.per_month, product.formattedPrice
                                )
                            }
                        products.find { it.productId == "monthly" }?.let { product ->
                            activity.binding.regularPriceText.text = activity.getString(
                                R.string.per_month, product.formattedPrice
                            )
                        }
                    }
                    "Yearly Discount" -> {
                        products!!.find { product -> product.productId == "yearly_discount_25" }
                            ?.let { product ->
                                activity.binding.salePriceText.text = activity.getString(
                                    R.string._year_per_month, product.formattedPrice
                                )
                            }
                        products.find { product -> product.productId == "yearly" }
                            ?.let { product ->
                                activity.binding.regularPriceText.text = activity.getString(
                                    R.string._year_per_month, product.formattedPrice
                                )
                            }
                    }
                }
            }
        }
        return Unit
    }
}

private typealias ViewUtils = app.util.ViewExt
