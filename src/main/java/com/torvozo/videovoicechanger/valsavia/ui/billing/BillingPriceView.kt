/*
 * Shows one subscription plan card. It inflates the price layout, checks that each required child
 * exists, wraps them in an ExpandEffectBinding and adds the layout as this view's only child.
 * Callers then fill the card through the text setters, mark it chosen with setViewSelected and
 * remove the progress bar with hideLoading, and each of these writes to one binding field.
 */
package com.torvozo.videovoicechanger.valsavia.ui.billing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ExpandEffectBinding
import androidx.core.content.ContextCompat as ColorResolver
import app.util.CommonUtils
import androidx.viewbinding.ViewBindings
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * The (Context, AttributeSet) constructor is the one the layout inflater calls when this view is
 * declared in XML, and the default style attribute is fixed at 0.
 */
class BillingPriceView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    @JvmField
    val binding: ExpandEffectBinding

    init {
        // The layout is inflated without a parent, so its root's own layout_ parameters are not
        // applied, and addView below gives it FrameLayout's default parameters instead.
        val view = LayoutInflater.from(context).inflate(R.layout.view_billing_price, null, false)
        // Each lookup throws a NullPointerException naming the missing id, so a layout that lacks
        // any of these six views fails here instead of at first use.
        val checkbox = ViewBindings.findChildViewById(view, R.id.ivCheckbox) as RadioButton?
            ?: throw missingView(view, R.id.ivCheckbox)
        val hot = ViewBindings.findChildViewById(view, R.id.ivHot) as AppCompatTextView?
            ?: throw missingView(view, R.id.ivHot)
        val loading = ViewBindings.findChildViewById(view, R.id.loadingProgress) as ProgressBar?
            ?: throw missingView(view, R.id.loadingProgress)
        val discountPrice = ViewBindings.findChildViewById(view, R.id.tvDiscountPrice) as AppCompatTextView?
            ?: throw missingView(view, R.id.tvDiscountPrice)
        val price = ViewBindings.findChildViewById(view, R.id.tvPrice) as AppCompatTextView?
            ?: throw missingView(view, R.id.tvPrice)
        val title = ViewBindings.findChildViewById(view, R.id.tvTitle) as AppCompatTextView?
            ?: throw missingView(view, R.id.tvTitle)
        // The views are passed by position, so their order has to match the ExpandEffectBinding
        // constructor, and the layout root has to be a ConstraintLayout or the cast throws.
        binding = ExpandEffectBinding(view as ConstraintLayout, checkbox, hot, loading, discountPrice, price, title, 2)
        // If setting the background resource throws, the btnReset view falls back to a flat
        // bgColorAd colour so that the card is still built.
        try {
            hot.setBackgroundResource(2131231841)
        } catch (e: Exception) {
            (binding.btnReset as AppCompatTextView)
                .setBackgroundColor(ColorResolver.getColor(context, R.color.bgColorAd))
        }
        addView(binding.rootLayout as ConstraintLayout)
    }

    // Thrown when a required child view is not present in the inflated layout
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    fun setTitle(text: String) {
        (binding.tvEffectName as AppCompatTextView).text = text
    }

    fun setPrice(text: String) {
        (binding.layoutEffect as AppCompatTextView).text = text
    }

    fun setDisCountPrice(text: String) {
        (binding.ivTopChirstmas as AppCompatTextView).text = text
    }

    /**
     * Only this card's radio button changes, and any other card keeps its own checked state.
     */
    fun setViewSelected(selected: Boolean) {
        (binding.layoutIcon as RadioButton).isChecked = selected
    }

    fun hideLoading() {
        CommonUtils.setGone(binding.iconVip as ProgressBar)
    }
}
