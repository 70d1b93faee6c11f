/*
 * Builds a toolbar by inflating its layout through a view binding and adding the inflated root to
 * this FrameLayout. The premium button icon is chosen from the user's premium status. Taps on the
 * premium and setting buttons are forwarded to the nullable callbacks onRemoveAds and onSetting.
 * Those callbacks are read at tap time, so hosts can assign them any time after construction.
 */
package com.torvozo.videovoicechanger.valsavia.ui.customview

import databinding.ToolBarViewBinding
import di.AppComponent
import app.prefs.AppPreferences
import dagger.hilt.android.EntryPointAccessors
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.voicechanger.audioeffect.editor.funnyvoice.R

class ToolBarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var onRemoveAds: (() -> Unit)? = null
    var onSetting: (() -> Unit)? = null
    private val binding = ToolBarViewBinding.bind(
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.tool_bar_view,
            null,
            false
        )
    )

    init {
        with(binding) {
            val preferences =
                EntryPointAccessors.fromApplication(context, AppComponent::class.java).preferences()
            // The premium status is read only once, during construction, so the icon does not
            // follow later status changes while this view exists.
            if ((preferences as AppPreferences).isPremium()) {
                Glide.with(this@ToolBarView).load(R.drawable.ic_premium_home).centerCrop().into(ivPremium)
            } else {
                Glide.with(this@ToolBarView).load(R.drawable.ic_ads).centerCrop().into(ivPremium)
            }
            Glide.with(this@ToolBarView).load(R.drawable.ic_setting).centerCrop().into(ivSetting)

            btnPremium.setOnClickListener {
                onRemoveAds?.invoke()
            }
            btnSetting.setOnClickListener {
                onSetting?.invoke()
            }

            // Inflation used a null parent, so the root must be added here or the toolbar shows
            // nothing.
            addView(root)
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTitle(@StringRes resId: Int) {
        binding.tvTitle.setText(resId)
    }

}
