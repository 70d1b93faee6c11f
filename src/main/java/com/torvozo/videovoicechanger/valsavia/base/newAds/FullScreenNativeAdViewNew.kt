package com.torvozo.videovoicechanger.valsavia.base.newAds

import app.nativeads.AdVisibilityHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.binding.LayoutLoadingBinding
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.voicechanger.audioeffect.editor.funnyvoice.R
import views.ViewFinder

/**
 * Full-screen counterpart of BigNativeAdViewObd. It builds a LayoutLoadingBinding from the
 * full_screen_template_view_new layout.
 */
class FullScreenNativeAdViewNew(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), AdVisibilityHolder {
    val binding: LayoutLoadingBinding
    override var shouldShowAd: Boolean = false

    init {
        // attachToRoot is false, so inflate returns the template root, which is then cast and
        // attached by addView below.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.full_screen_template_view_new, this, false)
        // A missing ID throws NullPointerException naming the resource, so a broken layout fails
        // when the view is created rather than when an ad is bound.
        val body = ViewFinder.findView<AppCompatTextView>(R.id.body_view, view) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.body_view)}")

        val cta = ViewFinder.findView<AppCompatTextView>(R.id.call_to_action_view, view) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.call_to_action_view)}")

        val callToActionContainer = ViewFinder.findView<CardView>(R.id.cv_call_to_action, view) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.cv_call_to_action)}")

        val headline = ViewFinder.findView<AppCompatTextView>(R.id.headline_view, view) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.headline_view)}")

        val iconView = ViewFinder.findView<AppCompatImageView>(R.id.iconView, view) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.iconView)}")

        // layoutTotal and tvAd are required to exist but are not stored in the binding.
        ViewFinder.findView<LinearLayout>(R.id.layoutTotal, view) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.layoutTotal)}")
        val mediaView = ViewFinder.findView<MediaView>(R.id.media_view, view) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.media_view)}")
        // Throws ClassCastException if the layout root is not a NativeAdView.
        val root = view as NativeAdView
        ViewFinder.findView<AppCompatTextView>(R.id.tvAd, view) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tvAd)}")

        // Argument order must match the LayoutLoadingBinding constructor. root fills both the root
        // and the NativeAdView slots.
        binding = LayoutLoadingBinding(
            root, body,
            cta, callToActionContainer, headline, iconView, mediaView, root
        )
        addView(root)
        // Becomes true only after every lookup succeeded and the view was attached.
        shouldShowAd = true
    }
}
