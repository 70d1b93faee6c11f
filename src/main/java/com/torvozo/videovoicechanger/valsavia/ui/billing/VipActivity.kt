/*
 * Shows the premium subscription screen, where the user picks a monthly or yearly plan and buys
 * it, or sees the already-premium layout. initConfig sets up the layout according to premium
 * status, loads background art with Glide (replaced by holiday art when isChristmasUI is true) and
 * restores a saved plan choice. initListener turns taps on the two plan views into values of the
 * view model's selectedPlan, and the buy button starts launchPurchase. initObserver, only for
 * users who are not premium, mirrors selectedPlan in the plan views and description, fills in
 * prices, reacts to loading state and hands purchaseState to VipActivityHandler.
 * onSaveInstanceState stores the chosen plan under ARG_BILLING so that initConfig can restore it.
 */
package com.torvozo.videovoicechanger.valsavia.ui.billing

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import app.util.CommonUtils
import app.billing.sale.BillingPurchaseViewModel
import app.billing.sale.VipActivityHandler
import app.actions.FunctionObserver
import com.bumptech.glide.Glide
import com.voicechanger.audioeffect.editor.funnyvoice.R
import androidx.core.content.ContextCompat as ColorResolver
import dagger.hilt.android.AndroidEntryPoint
import app.binding.VipBinding
import app.util.setGone
import app.util.setVisible

@AndroidEntryPoint
class VipActivity: Hilt_VipActivity<VipBinding>() {


    /**
     * Obtained through viewModels(), so the selected plan and products persist across
     * configuration changes of this activity.
     */
    val viewModel: BillingPurchaseViewModel by viewModels()
    /**
     * Read from the vip_screen intent extra; only when it is true does an already premium user's
     * buy press launch a purchase instead of closing the screen.
     */
    private var fromVipScreen = false
    /** Read by DelegateAction case 1 on close: reopen MainActivity on the export tab. No caller sets it yet. */
    var openMainOnFinish = false

    override fun bindingView(): VipBinding {
        return VipBinding.inflate(layoutInflater)
    }

    /**
     * Hides the subscription description, info and get-premium layouts, and shows the in-use
     * layout plus tvDes1 and tvManagerSub.
     */
    fun updatePremiumViews() {
        binding.tvDes1.setVisible()
        binding.tvManagerSub.setVisible()
        binding.layoutSubDescription1.setGone()
        binding.layoutUsingVip.setVisible()
        binding.layoutInfo.setGone()
        binding.layoutGetPremium.setGone()
    }

    override fun initConfig(bundle: Bundle?) {
        super.initConfig(bundle)

        setStatusBarColor(R.color.bgMainHome, false)

        fromVipScreen = intent.getBooleanExtra("vip_screen", false)

        binding.tvManagerSub.movementMethod = LinkMovementMethod.getInstance()


        if (viewModel.prefs.isPremium()) {
            updatePremiumViews()
        } else {
            // Only the yearly plan view shows its btnReset, and the monthly one hides it; both
            // titles come from string resources.
            binding.monthlyView.binding.btnReset.setGone()
            val string = getString(R.string.monthly)
            binding.monthlyView.setTitle(string)

            binding.yearlyView.binding.btnReset.setVisible()
            val stringYear = getString(R.string.annual)
            binding.yearlyView.setTitle(stringYear)
        }

        // Default art is loaded first; in the holiday branch below, a later Glide load into the
        // same view replaces this request.
        Glide.with(this)
            .load(R.drawable.ic_bg_vip)
            .centerCrop()
            .into(binding.ivBg)

        Glide.with(this)
            .load(R.drawable.bg_premium_label)
            .centerInside()
            .into(binding.bgPremium)

        // When a bundle is passed, the plan stored under ARG_BILLING is restored, with "monthly"
        // as the fallback when the key is absent.
        if (bundle != null) {
            val monthlyView: View = binding.yearlyView
            // The restore waits for binding.yearlyView to be laid out. If it already is and no
            // layout is pending, the plan is set now. Otherwise a one-shot layout listener sets it
            // on the next layout pass and removes itself first, so later layout passes do not
            // overwrite a plan the user picked.
            if (monthlyView.isLaidOut && !monthlyView.isLayoutRequested) {
                viewModel.selectedPlan.value = bundle.getString(ARG_BILLING, "monthly")
            } else {
                monthlyView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        monthlyView.removeOnLayoutChangeListener(this)
                        val selectedPlanFrag = bundle.getString(ARG_BILLING, "monthly")
                        viewModel.selectedPlan.value = selectedPlanFrag
                    }
                })
            }
        }

        // In the holiday theme the app name turns white, the background and label art are
        // reloaded, all four dots get the same holiday icon, and both buttons get the holiday
        // gradient.
        if (isChristmasUI()) {
            binding.tvAppName.setTextColor(ColorResolver.getColor(this, R.color.white))

            Glide.with(this)
                .load(R.drawable.ic_bg_home_christmast)
                .centerCrop()
                .into(binding.ivBg)

            Glide.with(this)
                .load(R.drawable.bg_premium_label_christmas)
                .centerInside()
                .into(binding.bgPremium)

            Glide.with(this)
                .load(R.drawable.ic_dot_vip_chrismast)
                .centerInside()
                .into(binding.ivDot1)

            Glide.with(this)
                .load(R.drawable.ic_dot_vip_chrismast)
                .centerInside()
                .into(binding.ivDot2)

            Glide.with(this)
                .load(R.drawable.ic_dot_vip_chrismast)
                .centerInside()
                .into(binding.ivDot3)

            Glide.with(this)
                .load(R.drawable.ic_dot_vip_chrismast)
                .centerInside()
                .into(binding.ivDot4)

            binding.btnGetPremium.background = ColorResolver.getDrawable(this, R.drawable.bg_gradient_christmas)
            binding.btnTryAgain.background = ColorResolver.getDrawable(this, R.drawable.bg_gradient_christmas)
        }
    }

    override fun initListener() {
        super.initListener()

        // The plan views only write selectedPlan; their highlight and the description are applied
        // by the selectedPlan observer in initObserver, which is attached only for users who are
        // not premium.
        binding.monthlyView.setOnClickListener {
            viewModel.selectedPlan.setValue(ManageSubscriptionActivity.PLAN_MONTHLY)
        }

        binding.yearlyView.setOnClickListener {
            viewModel.selectedPlan.setValue(ManageSubscriptionActivity.PLAN_YEARLY)
        }

        // Close goes through onActivityBackPressed, so it passes through executeWithAd like a back
        // press.
        binding.btnClose.setOnClickListener { onActivityBackPressed() }

        binding.btnGetPremium.setOnClickListener {
            if (it.isAvailable()) {
                // A premium user opened without the vip_screen flag just leaves; a user who is not
                // premium always launches the purchase.
                if (viewModel.prefs.isPremium()) {
                    if (fromVipScreen) {
                        // Buys the selected plan; the result comes back through purchaseState.
                        viewModel.launchPurchase(this)
                    } else {
                        onBackPressed()
                    }
                } else {
                    viewModel.launchPurchase(this)
                }
            }
        }

        binding.btnTryAgain.setOnClickListener {
            // Capped like the sale screen: the stored count must be below 5. The spinner shows at
            // once, and the product reload is delayed by one second on the main thread.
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

    override fun initObserver() {
        super.initObserver()

        if (!viewModel.prefs.isPremium()) {
            // For PLAN_MONTHLY or PLAN_YEARLY, exactly one view is marked selected; any other
            // value leaves both highlights as they were. The description is still rebuilt for that
            // value, with includeIntroOffer set to true.
            viewModel.selectedPlan.observe(this) { plan ->

                when (plan) {
                    ManageSubscriptionActivity.PLAN_MONTHLY -> {
                        binding.monthlyView.setViewSelected(true)
                        binding.yearlyView.setViewSelected(false)
                    }
                    ManageSubscriptionActivity.PLAN_YEARLY -> {
                        binding.monthlyView.setViewSelected(false)
                        binding.yearlyView.setViewSelected(true)
                    }
                }

                // Update description
                binding.tvDes1.text =
                    viewModel.getDescriptionForPlan(plan, includeIntroOffer = true)
            }

            // An empty list leaves the prices untouched; a plan key missing from the map shows as
            // the text "null", because toString is called on a nullable value.
            viewModel.products.observe(this) { list ->
                if (list.isNotEmpty()) {
                    val prices = viewModel.getPricesofAllPlans()
                    binding.monthlyView.setPrice(prices["monthly"].toString())
                    binding.yearlyView.setPrice(prices["yearly"].toString())
                }
            }

            // A purchase made shows the success dialog, a failed one the error dialog.
            viewModel.purchaseState.observe(this, FunctionObserver(2, VipActivityHandler(this, 2)))

            // Same loading and ready toggling as the sale screen, except that the ready state does
            // not touch rounder2.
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
                    CommonUtils.setInvisible(binding.btnTryAgain)
                }
            }
        }
    }

    /**
     * The base back handling is passed as a block to executeWithAd, so when it runs and whether it
     * runs is decided by executeWithAd.
     */
    override fun onActivityBackPressed() {
        executeWithAd {
            super@VipActivity.onActivityBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current plan so that the bundle check in initConfig can restore it after
        // recreation.
        outState.putString(ARG_BILLING, viewModel.selectedPlan.value)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Bundle key shared by onSaveInstanceState and the plan restore in initConfig.
         */
        const val ARG_BILLING = "arg_billing"
    }
}
