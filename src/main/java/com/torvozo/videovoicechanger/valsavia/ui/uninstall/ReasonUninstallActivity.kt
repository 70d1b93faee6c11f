/*
 * Shows a screen of three issue options with check marks, keep-using and uninstall cards, a back
 * button and a large native ad. bindingView inflates activity_reason_uninstall into a
 * ReasonUninstallBinding and throws with the name of the first missing view. initConfig then loads
 * an ad into that binding's ad view, and initListener gives six clickable views a
 * ReasonUninstallClickListener carrying this activity and a distinct index. Each onResume logs a
 * view_uninstall analytics event. The later methods cast binding to ReasonUninstallBinding, so
 * they rely on binding holding what bindingView returned.
 */
package com.torvozo.videovoicechanger.valsavia.ui.uninstall

import app.uninstall.ReasonUninstallClickListener
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.torvozo.videovoicechanger.valsavia.ui.App
import com.google.firebase.analytics.FirebaseAnalytics
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.base.ads.native_ad.BigNativeTemplate
import app.binding.ReasonUninstallBinding
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings

class ReasonUninstallActivity : Hilt_ReasonUninstallActivity<ViewBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * Starts as "None" and is public and mutable, so any code holding this activity, such as the
     * click listeners that receive it, can read or replace it.
     */
    var selectedReason: String = "None"

    override fun bindingView(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_reason_uninstall, null, false)
        // Binds the required views, reporting the first one that is missing
        var missingId = R.id.big_native_ad_view
        val nativeAd = ViewBindings.findChildViewById(view, R.id.big_native_ad_view) as BigNativeTemplate?
        if (nativeAd != null) {
            missingId = R.id.btnBack
            val btnBack = ViewBindings.findChildViewById(view, R.id.btnBack) as FrameLayout?
            if (btnBack != null) {
                missingId = R.id.btnIssue1
                val btnIssue1 = ViewBindings.findChildViewById(view, R.id.btnIssue1) as LinearLayoutCompat?
                if (btnIssue1 != null) {
                    missingId = R.id.btnIssue2
                    val btnIssue2 = ViewBindings.findChildViewById(view, R.id.btnIssue2) as LinearLayoutCompat?
                    if (btnIssue2 != null) {
                        missingId = R.id.btnIssue3
                        val btnIssue3 = ViewBindings.findChildViewById(view, R.id.btnIssue3) as LinearLayoutCompat?
                        if (btnIssue3 != null) {
                            missingId = R.id.btnKeepUsing
                            val btnKeepUsing = ViewBindings.findChildViewById(view, R.id.btnKeepUsing) as CardView?
                            if (btnKeepUsing != null) {
                                missingId = R.id.btnUninstall
                                val btnUninstall = ViewBindings.findChildViewById(view, R.id.btnUninstall) as CardView?
                                if (btnUninstall != null) {
                                    missingId = R.id.ckBox1
                                    val ckBox1 = ViewBindings.findChildViewById(view, R.id.ckBox1) as AppCompatImageView?
                                    if (ckBox1 != null) {
                                        missingId = R.id.ckBox2
                                        val ckBox2 = ViewBindings.findChildViewById(view, R.id.ckBox2) as AppCompatImageView?
                                        if (ckBox2 != null) {
                                            missingId = R.id.layoutHeader
                                            // layoutHeader only has to exist; it is not kept in
                                            // the binding.
                                            if ((ViewBindings.findChildViewById(view, R.id.layoutHeader) as ConstraintLayout?) != null) {
                                                // The inflated top view itself becomes the binding
                                                // root, and this cast throws ClassCastException if
                                                // it is not a ConstraintLayout.
                                                val root = view as ConstraintLayout
                                                missingId = R.id.rdBox3
                                                val rdBox3 = ViewBindings.findChildViewById(view, R.id.rdBox3) as AppCompatImageView?
                                                if (rdBox3 != null) {
                                                    // Reached only when all eleven lookups succeed,
                                                    // which makes this the sole normal return.
                                                    return ReasonUninstallBinding(root, nativeAd, btnBack, btnIssue1, btnIssue2, btnIssue3,
                                                            btnKeepUsing, btnUninstall, ckBox1, ckBox2, rdBox3)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message is
        // readable rather than a raw number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // The BigNativeTemplate is cast to ads.NativeAdTemplate before it goes to the shared
        // native ad manager held by App.app.
        App.app.nativeManager.loadAd((binding as ReasonUninstallBinding).nativeAd as ads.NativeAdTemplate, true)
    }

    /**
     * One listener class serves all six views, told apart by index: 0 back, 1 keep using, 2
     * uninstall, then 3 to 5 for the three issue options.
     */
    override fun initListener() {
        super.initListener()
        (binding as ReasonUninstallBinding).btnBack.setOnClickListener(ReasonUninstallClickListener(this, 0))
        (binding as ReasonUninstallBinding).btnKeepUsing.setOnClickListener(ReasonUninstallClickListener(this, 1))
        (binding as ReasonUninstallBinding).btnUninstall.setOnClickListener(ReasonUninstallClickListener(this, 2))
        (binding as ReasonUninstallBinding).btnIssue1.setOnClickListener(ReasonUninstallClickListener(this, 3))
        (binding as ReasonUninstallBinding).btnIssue2.setOnClickListener(ReasonUninstallClickListener(this, 4))
        (binding as ReasonUninstallBinding).btnIssue3.setOnClickListener(ReasonUninstallClickListener(this, 5))
    }

    /**
     * Logging in onResume makes the event fire on every return to the screen, not only on first
     * creation.
     */
    override fun onResume() {
        super.onResume()
        // The value uninstall_shortcut_issues sets this screen apart from the uninstall screen,
        // which logs uninstall_shortcut under the same event name.
        val bundle = bundleOf("view_uninstall" to "uninstall_shortcut_issues")
        FirebaseAnalytics.getInstance(App.app).logEvent("view_uninstall", bundle)
    }
}
