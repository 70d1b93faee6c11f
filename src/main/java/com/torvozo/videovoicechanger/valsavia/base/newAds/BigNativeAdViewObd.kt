/*
 * Builds a native ad view by inflating the gnt_big_template_view_obd layout, checking that its
 * required child views exist, and bundling them into an ExpandEffectBinding that callers reach
 * through binding. Construction either throws at the first missing view or ends with the inflated
 * NativeAdView added as this FrameLayout's child and shouldShowAd set to true.
 */
package com.torvozo.videovoicechanger.valsavia.base.newAds

import app.nativeads.AdVisibilityHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.binding.ExpandEffectBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.voicechanger.audioeffect.editor.funnyvoice.R
import androidx.viewbinding.ViewBindings

class BigNativeAdViewObd(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), AdVisibilityHolder {
    /**
     * Assigned once in init; the inflated root is passed to it twice, as the first and the last
     * constructor argument.
     */
    val binding: ExpandEffectBinding
    override var shouldShowAd: Boolean = false

    init {
        // The parent is passed only so the root gets FrameLayout layout params; it is not attached
        // until addView at the end of init.
        val view =
            LayoutInflater.from(context).inflate(R.layout.gnt_big_template_view_obd, this, false)
        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // without these ids fails at construction; bodyView holds the view with id
        // call_to_action_view.
        val bodyView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.call_to_action_view) ?:
            throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(R.id.call_to_action_view)}")

        val callToAction = ViewBindings.findChildViewById<CardView>(view, R.id.cv_call_to_action) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.cv_call_to_action)}")

        val headline = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.headline_view) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.headline_view)}")

        val loading = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.layoutShimmer) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.layoutShimmer)}")

        val mediaView = ViewBindings.findChildViewById<MediaView>(view, R.id.media_view) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.media_view)}")

        // Throws ClassCastException if the layout's root is not a NativeAdView.
        val root = view as NativeAdView
        // tvAd and viewContent only have to exist; neither result is kept or passed to the
        // binding.
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvAd) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tvAd)}")

        ViewBindings.findChildViewById<LinearLayout>(view, R.id.viewContent) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.viewContent)}")

        binding = ExpandEffectBinding(
            root, bodyView, callToAction, headline, loading, mediaView, root
        )
        shouldShowAd = true
        addView(root)
    }
}
