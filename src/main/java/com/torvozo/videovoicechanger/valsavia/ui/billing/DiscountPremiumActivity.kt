/*
 * Shows the discounted premium offer screen and ties it to BillingPurchaseViewModel. bindingView
 * inflates the layout and checks its required views. initConfig starts the countdown timer and
 * sets up either the two plan cards or, for an account that is already premium, the subscribed
 * layout. For users who are not premium, initObserver sends the selected plan, the product list
 * and the error state to DiscountPremiumHandler instances. initListener sends clicks on both cards
 * and three buttons to DiscountClickListener instances, and back presses to
 * SaleBackPressedCallback. Each helper gets the activity itself and a distinct integer.
 */
package com.torvozo.videovoicechanger.valsavia.ui.billing

import androidx.viewbinding.ViewBinding as a_2
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.FunctionObserver
import app.billing.sale.BillingPurchaseViewModel
import app.billing.sale.DiscountClickListener
import app.billing.sale.DiscountCountdownTimer
import app.billing.sale.DiscountPremiumHandler
import app.billing.sale.SaleBackPressedCallback
import app.binding.DiscountPremiumBinding
import app.util.CommonUtils
import androidx.viewbinding.ViewBindings
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DiscountPremiumActivity : Hilt_DiscountPremiumActivity<DiscountPremiumBinding>() {

    companion object {
        const val VIEW_MODE_DEFAULT = 0
    }

    /**
     * The view model is created lazily on first access and kept for the activity's lifetime,
     * across configuration changes.
     */
    val viewModel: BillingPurchaseViewModel by viewModels()

    /**
     * Some views are looked up only to check that they exist and are not kept in the binding:
     * ivBg, ivCountDown, ivDiscount, ivTitle, tv_1 to tv_3, tv_label and tvTitle. Any missing id
     * throws a NullPointerException with its resource name.
     */
    override fun bindingView(): DiscountPremiumBinding {
        val view = layoutInflater.inflate(R.layout.activity_discount_premium, null, false)
        val btnClose = ViewBindings.findChildViewById(view, R.id.btnClose) as FrameLayout?
            ?: throw missingView(view, R.id.btnClose)
        val btnGetPremium = ViewBindings.findChildViewById(view, R.id.btnGetPremium) as AppCompatTextView?
            ?: throw missingView(view, R.id.btnGetPremium)
        val btnTryAgain = ViewBindings.findChildViewById(view, R.id.btnTryAgain) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.btnTryAgain)
        ViewBindings.findChildViewById(view, R.id.ivBg) as AppCompatImageView?
            ?: throw missingView(view, R.id.ivBg)
        ViewBindings.findChildViewById(view, R.id.ivCountDown) as AppCompatImageView?
            ?: throw missingView(view, R.id.ivCountDown)
        ViewBindings.findChildViewById(view, R.id.ivDiscount) as TextView?
            ?: throw missingView(view, R.id.ivDiscount)
        ViewBindings.findChildViewById(view, R.id.ivTitle) as AppCompatImageView?
            ?: throw missingView(view, R.id.ivTitle)
        val layoutDescription = ViewBindings.findChildViewById(view, R.id.layoutDescription) as FrameLayout?
            ?: throw missingView(view, R.id.layoutDescription)
        val layoutError = ViewBindings.findChildViewById(view, R.id.layoutError) as LinearLayout?
            ?: throw missingView(view, R.id.layoutError)
        val layoutGetPremium = ViewBindings.findChildViewById(view, R.id.layoutGetPremium) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.layoutGetPremium)
        val layoutInfo = ViewBindings.findChildViewById(view, R.id.layoutInfo) as FrameLayout?
            ?: throw missingView(view, R.id.layoutInfo)
        val layoutPrice = ViewBindings.findChildViewById(view, R.id.layoutPrice) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.layoutPrice)
        val layoutSubDescription1 = ViewBindings.findChildViewById(view, R.id.layoutSubDescription1) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.layoutSubDescription1)
        val layoutUsingVip = ViewBindings.findChildViewById(view, R.id.layoutUsingVip) as LinearLayout?
            ?: throw missingView(view, R.id.layoutUsingVip)
        val loadingTryAgainProgressBar = ViewBindings.findChildViewById(view, R.id.loadingTryAgainProgressBar) as ProgressBar?
            ?: throw missingView(view, R.id.loadingTryAgainProgressBar)
        // monthlyView and yearlyView are BillingPriceView cards created from the XML, so their own
        // child checks have already run by this point.
        val monthlyView = ViewBindings.findChildViewById(view, R.id.monthlyView) as BillingPriceView?
            ?: throw missingView(view, R.id.monthlyView)
        val rounder1 = ViewBindings.findChildViewById<View>(view, R.id.rounder_1)
            ?: throw missingView(view, R.id.rounder_1)
        val rounder2 = ViewBindings.findChildViewById<View>(view, R.id.rounder_2)
            ?: throw missingView(view, R.id.rounder_2)
        ViewBindings.findChildViewById(view, R.id.tv_1) as TextView?
            ?: throw missingView(view, R.id.tv_1)
        ViewBindings.findChildViewById(view, R.id.tv_2) as TextView?
            ?: throw missingView(view, R.id.tv_2)
        ViewBindings.findChildViewById(view, R.id.tv_3) as TextView?
            ?: throw missingView(view, R.id.tv_3)
        val tvCountDown = ViewBindings.findChildViewById(view, R.id.tvCountDown) as TextView?
            ?: throw missingView(view, R.id.tvCountDown)
        val tvDes1 = ViewBindings.findChildViewById(view, R.id.tvDes1) as AppCompatTextView?
            ?: throw missingView(view, R.id.tvDes1)
        ViewBindings.findChildViewById(view, R.id.tv_label) as TextView?
            ?: throw missingView(view, R.id.tv_label)
        val tvManagerSub = ViewBindings.findChildViewById(view, R.id.tvManagerSub) as AppCompatTextView?
            ?: throw missingView(view, R.id.tvManagerSub)
        ViewBindings.findChildViewById(view, R.id.tvTitle) as TextView?
            ?: throw missingView(view, R.id.tvTitle)
        val yearlyView = ViewBindings.findChildViewById(view, R.id.yearlyView) as BillingPriceView?
            ?: throw missingView(view, R.id.yearlyView)
        // The arguments are positional and must match the DiscountPremiumBinding constructor
        // order, and the layout root must be a ConstraintLayout or the cast throws.
        return DiscountPremiumBinding(
            view as ConstraintLayout, btnClose,
            btnGetPremium, btnTryAgain, layoutDescription, layoutError,
            layoutGetPremium, layoutInfo, layoutPrice, layoutSubDescription1,
            layoutUsingVip, loadingTryAgainProgressBar, monthlyView, rounder1, rounder2,
            tvCountDown, tvDes1, tvManagerSub, yearlyView
        )
    }

    // Thrown when a required child view is not present in the inflated layout
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        setStatusBarColor(R.color.bgMainHome, false)
        // Without LinkMovementMethod, links in the text of tvManagerSub would be shown but would
        // not respond to taps.
        binding.tvManagerSub.movementMethod = LinkMovementMethod.getInstance()


        // For a user who is not premium, both cards get titles and only the yearly card shows its
        // btnReset view. Premium users skip the cards and get the subscribed layout.
        if (!viewModel.prefs.isPremium()) {
            CommonUtils.setGone(binding.monthlyView.binding.btnReset as AppCompatTextView)
            binding.monthlyView.setTitle(getString(R.string.monthly))
            CommonUtils.setVisible(binding.yearlyView.binding.btnReset as AppCompatTextView)
            binding.yearlyView.setTitle(getString(R.string.annual))
        } else {
            updateLayoutVisibility()
        }
        // The countdown starts on both branches, so it runs for premium users too.
        DiscountCountdownTimer(this).start()
    }

    /**
     * Swaps the purchase layout for the subscribed one by hiding layoutSubDescription1,
     * layoutGetPremium and layoutInfo, and showing layoutUsingVip, tvManagerSub and tvDes1.
     */
    fun updateLayoutVisibility() {
        CommonUtils.setGone(binding.layoutSubDescription1)
        CommonUtils.setVisible(binding.layoutUsingVip)
        CommonUtils.setGone(binding.layoutGetPremium)
        CommonUtils.setGone(binding.layoutInfo)
        CommonUtils.setVisible(binding.tvManagerSub)
        CommonUtils.setVisible(binding.tvDes1)
    }

    override fun initObserver() {
        super.initObserver()

        // Premium users get no observers, so updates to products, selection and errors never reach
        // the screen for them.
        if (!viewModel.prefs.isPremium()) {
            // observe ties each observer to this activity's lifecycle, so it is removed on
            // destroy. The three handlers differ only in their index: 0, 1 and 2.
            viewModel.selectedPlan.observe(this, FunctionObserver(2, DiscountPremiumHandler(this, 0)))
            viewModel.products.observe(this, FunctionObserver(2, DiscountPremiumHandler(this, 1)))
            viewModel.errorState.observe(this, FunctionObserver(2, DiscountPremiumHandler(this, 2)))
        }
    }

    override fun initListener() {
        super.initListener()

        // These listeners are set whether or not the user is premium, and each
        // DiscountClickListener gets a distinct index from 0 to 4.
        binding.monthlyView.setOnClickListener(DiscountClickListener(this, 0))
        binding.yearlyView.setOnClickListener(DiscountClickListener(this, 1))
        binding.btnClose.setOnClickListener(DiscountClickListener(this, 2))
        binding.btnGetPremium.setOnClickListener(DiscountClickListener(this, 3))
        binding.btnTryAgain.setOnClickListener(DiscountClickListener(this, 4))

        // The callback is registered with this activity as its lifecycle owner, so it is active
        // only while the activity is at least started and is dropped on destroy.
        onBackPressedDispatcher.addCallback(this, SaleBackPressedCallback(this, 0))
    }
}
