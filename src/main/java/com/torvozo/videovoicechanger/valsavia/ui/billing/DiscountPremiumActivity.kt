package com.torvozo.videovoicechanger.valsavia.ui.billing

import N0.a_2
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
import views.ViewLookup
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Discount paywall: non-premium users pick monthly or yearly and buy, while premium users see a
 * subscription-info layout instead.
 */
@AndroidEntryPoint
class DiscountPremiumActivity : BaseActivity<DiscountPremiumBinding>() {

    companion object {
        const val VIEW_MODE_DEFAULT = 0
    }

    val viewModel: BillingPurchaseViewModel by viewModels()

    /**
     * Every child is checked for presence, so a layout missing any of these ids fails here with
     * its resource name, even for views not passed into the binding.
     */
    override fun bindingView(): a_2 {
        val view = layoutInflater.inflate(R.layout.activity_discount_premium, null, false)
        val btnClose = ViewLookup.findChildView(R.id.btnClose, view) as FrameLayout?
            ?: throw missingView(view, R.id.btnClose)
        val btnGetPremium = ViewLookup.findChildView(R.id.btnGetPremium, view) as AppCompatTextView?
            ?: throw missingView(view, R.id.btnGetPremium)
        val btnTryAgain = ViewLookup.findChildView(R.id.btnTryAgain, view) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.btnTryAgain)
        // Looked up only to assert it exists; the result is not kept.
        ViewLookup.findChildView(R.id.ivBg, view) as AppCompatImageView?
            ?: throw missingView(view, R.id.ivBg)
        ViewLookup.findChildView(R.id.ivCountDown, view) as AppCompatImageView?
            ?: throw missingView(view, R.id.ivCountDown)
        ViewLookup.findChildView(R.id.ivDiscount, view) as TextView?
            ?: throw missingView(view, R.id.ivDiscount)
        ViewLookup.findChildView(R.id.ivTitle, view) as AppCompatImageView?
            ?: throw missingView(view, R.id.ivTitle)
        val layoutDescription = ViewLookup.findChildView(R.id.layoutDescription, view) as FrameLayout?
            ?: throw missingView(view, R.id.layoutDescription)
        val layoutError = ViewLookup.findChildView(R.id.layoutError, view) as LinearLayout?
            ?: throw missingView(view, R.id.layoutError)
        val layoutGetPremium = ViewLookup.findChildView(R.id.layoutGetPremium, view) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.layoutGetPremium)
        val layoutInfo = ViewLookup.findChildView(R.id.layoutInfo, view) as FrameLayout?
            ?: throw missingView(view, R.id.layoutInfo)
        val layoutPrice = ViewLookup.findChildView(R.id.layoutPrice, view) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.layoutPrice)
        val layoutSubDescription1 = ViewLookup.findChildView(R.id.layoutSubDescription1, view) as LinearLayoutCompat?
            ?: throw missingView(view, R.id.layoutSubDescription1)
        val layoutUsingVip = ViewLookup.findChildView(R.id.layoutUsingVip, view) as LinearLayout?
            ?: throw missingView(view, R.id.layoutUsingVip)
        val loadingTryAgainProgressBar = ViewLookup.findChildView(R.id.loadingTryAgainProgressBar, view) as ProgressBar?
            ?: throw missingView(view, R.id.loadingTryAgainProgressBar)
        val monthlyView = ViewLookup.findChildView(R.id.monthlyView, view) as BillingPriceView?
            ?: throw missingView(view, R.id.monthlyView)
        // Untyped lookup: any view type is accepted for the rounders.
        val rounder1 = ViewLookup.findChildView(R.id.rounder_1, view)
            ?: throw missingView(view, R.id.rounder_1)
        val rounder2 = ViewLookup.findChildView(R.id.rounder_2, view)
            ?: throw missingView(view, R.id.rounder_2)
        ViewLookup.findChildView(R.id.tv_1, view) as TextView?
            ?: throw missingView(view, R.id.tv_1)
        ViewLookup.findChildView(R.id.tv_2, view) as TextView?
            ?: throw missingView(view, R.id.tv_2)
        ViewLookup.findChildView(R.id.tv_3, view) as TextView?
            ?: throw missingView(view, R.id.tv_3)
        val tvCountDown = ViewLookup.findChildView(R.id.tvCountDown, view) as TextView?
            ?: throw missingView(view, R.id.tvCountDown)
        val tvDes1 = ViewLookup.findChildView(R.id.tvDes1, view) as AppCompatTextView?
            ?: throw missingView(view, R.id.tvDes1)
        ViewLookup.findChildView(R.id.tv_label, view) as TextView?
            ?: throw missingView(view, R.id.tv_label)
        val tvManagerSub = ViewLookup.findChildView(R.id.tvManagerSub, view) as AppCompatTextView?
            ?: throw missingView(view, R.id.tvManagerSub)
        ViewLookup.findChildView(R.id.tvTitle, view) as TextView?
            ?: throw missingView(view, R.id.tvTitle)
        val yearlyView = ViewLookup.findChildView(R.id.yearlyView, view) as BillingPriceView?
            ?: throw missingView(view, R.id.yearlyView)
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
        // Needed so links inside tvManagerSub respond to taps; without it linked spans render but
        // do nothing.
        binding.tvManagerSub.movementMethod = LinkMovementMethod.getInstance()


        // Plan labels and the hot badge are set up only for non-premium users; yearly shows the
        // badge and monthly hides it.
        if (!viewModel.prefs.isPremium()) {
            CommonUtils.gone(binding.monthlyView.binding.ivHotText as AppCompatTextView)
            binding.monthlyView.setTitle(getString(R.string.monthly))
            CommonUtils.visible(binding.yearlyView.binding.ivHotText as AppCompatTextView)
            binding.yearlyView.setTitle(getString(R.string.annual))
        } else {
            // Premium users skip plan setup entirely and switch straight to the subscription-info
            // layout.
            updateLayoutVisibility()
        }
        // Runs for premium and non-premium users alike.
        DiscountCountdownTimer(this).start()
    }

    /**
     * Swaps purchase UI for subscription UI; callable again at any time, since each step only sets
     * visibility.
     */
    fun updateLayoutVisibility() {
        CommonUtils.gone(binding.layoutSubDescription1)
        CommonUtils.visible(binding.layoutUsingVip)
        CommonUtils.gone(binding.layoutGetPremium)
        CommonUtils.gone(binding.layoutInfo)
        CommonUtils.visible(binding.tvManagerSub)
        CommonUtils.visible(binding.tvDes1)
    }

    /**
     * Observers are registered once per creation and only for non-premium users, so plan, product
     * and error updates never reach a premium user's screen.
     */
    override fun initObserver() {
        super.initObserver()

        if (!viewModel.prefs.isPremium()) {
            // The second handler argument selects which LiveData the handler reacts to: 0 plan, 1
            // products, 2 error.
            viewModel.selectedPlan.observe(this, FunctionObserver(2, DiscountPremiumHandler(this, 0)))
            viewModel.products.observe(this, FunctionObserver(2, DiscountPremiumHandler(this, 1)))
            viewModel.errorState.observe(this, FunctionObserver(2, DiscountPremiumHandler(this, 2)))
        }
    }

    /**
     * Click listeners are attached for every user, including premium users whose purchase views
     * are hidden.
     */
    override fun initListener() {
        super.initListener()

        // The second argument tells DiscountClickListener which control was tapped: 0 monthly, 1
        // yearly, 2 close, 3 buy, 4 retry.
        binding.monthlyView.setOnClickListener(DiscountClickListener(this, 0))
        binding.yearlyView.setOnClickListener(DiscountClickListener(this, 1))
        binding.btnClose.setOnClickListener(DiscountClickListener(this, 2))
        binding.btnGetPremium.setOnClickListener(DiscountClickListener(this, 3))
        binding.btnTryAgain.setOnClickListener(DiscountClickListener(this, 4))

        // Bound to this activity's lifecycle, so the back handling is removed automatically when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, SaleBackPressedCallback(this, 0))
    }
}
