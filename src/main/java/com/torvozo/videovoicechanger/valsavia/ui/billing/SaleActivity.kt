/*
 * Wires the sale screen to a BillingPurchaseViewModel obtained through ViewModelLazy. The store,
 * factory and creation extras for that view model each come from a SaleViewModelGetter. initConfig
 * must choose the discounted plan before any purchase is made. initObserver sends product and
 * purchase updates to SaleProductsUpdater, and every tap goes through a SaleClickListener selected
 * by number.
 */
package com.torvozo.videovoicechanger.valsavia.ui.billing

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.actions.FunctionObserver
import app.billing.sale.BillingPurchaseViewModel
import app.billing.sale.SaleClickListener
import app.billing.sale.SaleDiscountHelper
import app.billing.sale.SaleProductsUpdater
import app.billing.sale.SaleViewModelGetter
import app.binding.ActivitySaleBinding
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * The time-limited sale: the discounted plan of the current sale type ("Yearly Discount" or
 * "end_of_month") beside its regular price. Tapping the offer buys it; tapping the empty view
 * (products not loaded) asks billing again.
 */
class SaleActivity : Hilt_SaleActivity<ActivitySaleBinding>() {
    lateinit var saleUtil: SaleDiscountHelper

    /**
     * The three getters are one class told apart by their second argument: 1 gives the store, 0
     * the factory and 2 the extras, matching ViewModelLazy's parameter order.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: BillingPurchaseViewModel by ViewModelLazy(
        BillingPurchaseViewModel::class,
        SaleViewModelGetter(this, 1) as () -> ViewModelStore,
        SaleViewModelGetter(this, 0) as () -> ViewModelProvider.Factory,
        SaleViewModelGetter(this, 2) as () -> CreationExtras
    )

    override fun bindingView(): ActivitySaleBinding = ActivitySaleBinding.inflate(layoutInflater)

    /**
     * Any discount type other than "end_of_month", including none, selects "yearly_discount_25".
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        // The discounted product of the running sale is what a purchase buys.
        viewModel.selectedPlan.value =
            if (SaleDiscountHelper.getDiscountType() == "end_of_month") "monthly_discount_25" else "yearly_discount_25"
    }

    override fun initListener() {
        // All three views share SaleClickListener; the number passed (3 for the offer, 2 for the
        // empty view, 0 for close) selects what the tap does.
        binding.contentLayout.setOnClickListener(SaleClickListener(this, 3))
        binding.emptyLayout.setOnClickListener(SaleClickListener(this, 2))
        binding.root.findViewById<android.view.View>(R.id.btnClose).setOnClickListener(SaleClickListener(this, 0))
    }

    // Opened at the end of the first run ("sale_screen"): leaving it goes on to the main screen.
    override fun onActivityBackPressed() {
        // Without the extra, back only runs the base behaviour and no main screen is started.
        if (intent.getBooleanExtra("sale_screen", false)) {
            startActivity(android.content.Intent(this, com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity::class.java))
        }
        super.onActivityBackPressed()
    }

    override fun initObserver() {
        // Both observers share the same wrapper and updater classes; the constant passed to
        // SaleProductsUpdater decides which update it performs.
        viewModel.products.observe(this, FunctionObserver(0, SaleProductsUpdater(this, SaleProductsUpdater.UPDATE_DISCOUNT_TYPE)))
        viewModel.purchaseState.observe(this, FunctionObserver(0, SaleProductsUpdater(this, SaleProductsUpdater.ERROR_PURCHASE)))
    }

    // Shows the offer when there is one (products loaded, or a purchase just made), else the
    // empty view.
    fun setVipVisibility(show: Boolean) {
        // The two layouts are always set opposite each other, so exactly one of them is visible.
        binding.contentLayout.visibility = if (show) android.view.View.VISIBLE else android.view.View.GONE
        binding.emptyLayout.visibility = if (show) android.view.View.GONE else android.view.View.VISIBLE
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
