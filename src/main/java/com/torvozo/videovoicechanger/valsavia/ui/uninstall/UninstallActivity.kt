/*
 * Shows an uninstall screen with a large native ad, a back button and feedback and still-want
 * cards. bindingView inflates activity_unistall into an UninstallBinding and throws with the name
 * of the first missing view. initConfig loads an ad into the binding's ad view, and initListener
 * attaches an UninstallClickListener with indices 0 to 2 to the three buttons. Back presses go
 * through executeWithAd, and each onResume logs a view_uninstall analytics event.
 */
package com.torvozo.videovoicechanger.valsavia.ui.uninstall

import app.uninstall.UninstallBackListener
import app.uninstall.UninstallClickListener
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.torvozo.videovoicechanger.valsavia.ui.App
import com.google.firebase.analytics.FirebaseAnalytics
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.base.ads.native_ad.BigNativeTemplate
import app.binding.UninstallBinding
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings

class UninstallActivity : Hilt_UninstallActivity<ViewBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun bindingView(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_unistall, null, false)
        // Binds the required views, reporting the first one that is missing
        var missingId = R.id.ad_call_to_action
        // ad_call_to_action and layoutHeader must exist but are not stored in the binding.
        if ((ViewBindings.findChildViewById(view, R.id.ad_call_to_action) as TextView?) != null) {
            missingId = R.id.big_native_ad_view
            val nativeAd = ViewBindings.findChildViewById(view, R.id.big_native_ad_view) as BigNativeTemplate?
            if (nativeAd != null) {
                missingId = R.id.btnBack
                val btnBack = ViewBindings.findChildViewById(view, R.id.btnBack) as FrameLayout?
                if (btnBack != null) {
                    missingId = R.id.btnFeedback
                    val btnFeedback = ViewBindings.findChildViewById(view, R.id.btnFeedback) as CardView?
                    if (btnFeedback != null) {
                        missingId = R.id.btnStillWant
                        val btnStillWant = ViewBindings.findChildViewById(view, R.id.btnStillWant) as CardView?
                        if (btnStillWant != null) {
                            missingId = R.id.layoutHeader
                            if ((ViewBindings.findChildViewById(view, R.id.layoutHeader) as ConstraintLayout?) != null) {
                                // This cast throws ClassCastException unless the layout's top view
                                // is a ConstraintLayout.
                                val root = view as ConstraintLayout
                                return UninstallBinding(root, nativeAd, btnBack, btnFeedback, btnStillWant)
                            }
                        }
                    }
                }
            }
        }
        // Reached only after one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // The BigNativeTemplate is cast to ads.NativeAdTemplate for the shared native manager held
        // by App.app.
        App.app.nativeManager.loadAd((binding as UninstallBinding).nativeAd as ads.NativeAdTemplate, true)
    }

    /**
     * Indices: 0 for btnBack, 1 for btnFeedback, 2 for btnStillWant; one listener class serves all
     * three views, told apart by index.
     */
    override fun initListener() {
        super.initListener()
        (binding as UninstallBinding).btnBack.setOnClickListener(UninstallClickListener(this, 0))
        (binding as UninstallBinding).btnFeedback.setOnClickListener(UninstallClickListener(this, 1))
        (binding as UninstallBinding).btnStillWant.setOnClickListener(UninstallClickListener(this, 2))
    }

    /**
     * super is not called, so this replaces the base handling of the hook and passes back presses
     * to executeWithAd with a listener bound to this activity.
     */
    override fun onActivityBackPressed() {
        executeWithAd(UninstallBackListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // The value uninstall_shortcut differs from the reason screen's value, so both screens
        // share one event name but stay distinguishable.
        val bundle = bundleOf("view_uninstall" to "uninstall_shortcut")
        FirebaseAnalytics.getInstance(App.app).logEvent("view_uninstall", bundle)
    }
}
