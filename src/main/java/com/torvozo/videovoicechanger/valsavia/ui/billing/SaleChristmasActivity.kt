/*
 * Shows a single discounted sale offer, with a close button and a retry path for when product
 * details fail to load. initConfig switches to the premium layout for users who are already
 * premium and fixes the view model's selected plan to "discount_30". initListener wires the
 * buttons and sends system back presses to onActivityBackPressed. initObserver, only for users who
 * are not premium, fills in prices from products, toggles loading views from errorState and passes
 * purchaseState to handlePurchaseResult. The shared BillingPurchaseViewModel holds the selected
 * plan, the product list and the retry count that these steps read and write.
 */
package com.torvozo.videovoicechanger.valsavia.ui.billing

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.util.CommonUtils
import app.billing.sale.BillingPurchaseViewModel
import app.billing.sale.BasicRule
import app.billing.sale.ErrorPurchaseDialog
import app.billing.sale.PremiumRule
import app.billing.sale.PurchaseRule
import app.billing.sale.SubscriptionRule
import app.billing.sale.SuccessDialog
import com.voicechanger.audioeffect.editor.funnyvoice.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SaleChristmasBinding
import app.util.setGone
import app.util.setVisible

@AndroidEntryPoint
class SaleChristmasActivity: Hilt_SaleChristmasActivity<SaleChristmasBinding>() {


    /**
     * Obtained through viewModels(), so it outlives configuration changes of this activity; its
     * prefs supply the premium status and the retry count.
     */
    private val viewModel: BillingPurchaseViewModel by viewModels()

    /**
     * Read from the from_setting intent extra; only when it is true does an already premium user's
     * buy press launch a purchase instead of leaving the screen.
     */
    var fromSetting = false

    override fun bindingView(): SaleChristmasBinding {
        return SaleChristmasBinding.inflate(layoutInflater)
    }

    /**
     * Swaps the offer for the premium state: the subscription description, info and get-premium
     * layouts are hidden, and the in-use layout, tvDes1 and tvManagerSub are shown.
     */
    fun updatePremiumViews() {
        binding.layoutSubDescription1.setGone()
        binding.layoutUsingVip.setVisible()
        binding.layoutInfo.setGone()
        binding.layoutGetPremium.setGone()
        binding.tvDes1.setVisible()
        binding.tvManagerSub.setVisible()
    }

    override fun initConfig(bundle: Bundle?) {
        super.initConfig(bundle)
        setStatusBarColor(R.color.color_sale_discount, false)
        // LinkMovementMethod makes the link spans in tvManagerSub respond to taps.
        binding.tvManagerSub.movementMethod = LinkMovementMethod.getInstance()

        if (viewModel.prefs.isPremium()) {
            updatePremiumViews()
        }

        fromSetting = intent.getBooleanExtra("from_setting", false)

        // Set on every start because this screen offers only the discount plan; the buy button
        // reads it back before purchasing.
        viewModel.selectedPlan.value = "discount_30"
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            btnClose.setOnClickListener { onBackPressed() }

            btnGetPremium.setOnClickListener {
                if (it.isAvailable()) {
                    // The view model's plan is what launchPurchase buys.
                    val selectedPlan = viewModel.selectedPlan.value
                    // Premium users buy again only when opened from settings and otherwise just
                    // leave; users who are not premium always launch the purchase.
                    if (viewModel.prefs.isPremium()) {
                        if (fromSetting) {
                            if (selectedPlan == ManageSubscriptionActivity.PLAN_DISCOUNT_30)
                                viewModel.selectedPlan.value = "discount_30"
                            viewModel.launchPurchase(this@SaleChristmasActivity)
                        } else {
                            onBackPressed()
                        }
                    } else {
                        if (selectedPlan == ManageSubscriptionActivity.PLAN_DISCOUNT_30)
                            viewModel.selectedPlan.value = "discount_30"
                        viewModel.launchPurchase(this@SaleChristmasActivity)
                    }}

            }

            btnTryAgain.setOnClickListener {
                // Retries are capped: presses pass while the stored count is 0 to 4, so after five
                // recorded retries the button does nothing. The spinner shows at once, and
                // getProductsDetail runs one second later on the main thread.
                if (viewModel.prefs.clickRetryCount < 5) {
                    CommonUtils.setInvisible(binding.layoutError)
                    CommonUtils.setVisible(binding.loadingTryAgainProgressBar)
                    viewModel.increaseRetryCount()
                    Handler(Looper.getMainLooper()).postDelayed({
                        viewModel.getProductsDetail()
                    }, 1000)
                }
            }
        }



        // Registered with this activity as lifecycle owner and enabled from the start, so back
        // presses reach onActivityBackPressed while the activity is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onActivityBackPressed()
            }
        })
    }

    override fun initObserver() {
        super.initObserver()

        // Observers are attached only if the user is not premium when this runs; a user who
        // becomes premium later keeps them for the rest of the session.
        if (!viewModel.prefs.isPremium()) {
            viewModel.products.observe(this) { list ->
                if (list.isNotEmpty()) {
                    // Prices come from a map keyed by plan id, showing the discount price next to
                    // the monthly one; a missing key prints as "null" through the string template.
                    val totalPrices = viewModel.getPricesofAllPlans()
                    binding.tvDiscountPrice.text = "${totalPrices["discount_30"]}"
                    binding.tvTotalPrice.text = "${totalPrices["monthly"]}"

                    binding.layoutPrice.setVisible()
                }
            }

            // The purchase result (launchPurchase) comes back here.
            viewModel.purchaseState.observe(this) { handlePurchaseResult(it) }

            // While loading, the error, price, retry and buy views are hidden and the spinner is
            // shown; once loading ends, the buy button, price and rounder2 return and the spinner
            // and retry button go away.
            viewModel.errorState.observe(this) { errorState ->
                if (errorState.showError) {
                } else if (errorState.isLoading) {
                    CommonUtils.setInvisible(binding.layoutError)
                    CommonUtils.setVisible(binding.loadingTryAgainProgressBar)
                    CommonUtils.setInvisible(binding.layoutPrice)
                    CommonUtils.setInvisible(binding.btnTryAgain)
                    CommonUtils.setInvisible(binding.btnGetPremium)
                } else {
                    CommonUtils.setVisible(binding.btnGetPremium)
                    CommonUtils.setInvisible(binding.layoutError)
                    CommonUtils.setInvisible(binding.loadingTryAgainProgressBar)
                    CommonUtils.setVisible(binding.layoutPrice)
                    CommonUtils.setVisible(binding.rounder2)
                    CommonUtils.setInvisible(binding.btnTryAgain)
                }
            }
        }
    }

    // A purchase made switches to the premium layout and shows the success dialog; a failed one
    // shows the error dialog.
    fun handlePurchaseResult(rule: PurchaseRule?) {
        // Only BasicRule or SubscriptionRule.FIRST_INSTANCE counts as success, and PremiumRule as
        // failure; any other value, including null, changes nothing.
        if (rule is BasicRule || rule == SubscriptionRule.FIRST_INSTANCE) {
            updatePremiumViews()
            SuccessDialog().show(supportFragmentManager, null)
        } else if (rule is PremiumRule) {
            ErrorPurchaseDialog().show(supportFragmentManager, null)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
