/*
 * Inflates the full_screen_template_view_new layout, verifies that its required child views exist,
 * and wraps them in a LayoutLoadingBinding exposed as binding. Construction either throws at the
 * first missing view or ends with the NativeAdView added as this FrameLayout's child. The root is
 * added before shouldShowAd is set to true.
 */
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
import androidx.viewbinding.ViewBindings

class FullScreenNativeAdViewNew(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), AdVisibilityHolder {
    val binding: LayoutLoadingBinding
    /**
     * Starts false and is set to true only as the last step of init, so any instance that finished
     * construction reports true until something else changes it.
     */
    override var shouldShowAd: Boolean = false

    init {
        // Not attached on inflation; the parent only supplies layout params, and addView attaches
        // the root later.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.full_screen_template_view_new, this, false)
        // Every lookup throws a NullPointerException naming the missing id's resource, so a layout
        // without any of these views cannot be constructed.
        val body = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.body_view) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.body_view)}")

        val cta = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.call_to_action_view) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.call_to_action_view)}")

        val callToActionContainer = ViewBindings.findChildViewById<CardView>(view, R.id.cv_call_to_action) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.cv_call_to_action)}")

        val headline = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.headline_view) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.headline_view)}")

        val iconView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iconView) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.iconView)}")

        // layoutTotal and tvAd only have to exist; neither is stored or passed to the binding.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutTotal) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.layoutTotal)}")
        val mediaView = ViewBindings.findChildViewById<MediaView>(view, R.id.media_view) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.media_view)}")
        // A layout whose root is not a NativeAdView makes this cast throw ClassCastException.
        val root = view as NativeAdView
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvAd) ?: throw NullPointerException("Missing required view with ID: ${
            view.resources.getResourceName(R.id.tvAd)}")

        // The root is passed twice, as the first and the last argument.
        binding = LayoutLoadingBinding(
            root, body,
            cta, callToActionContainer, headline, iconView, mediaView, root
        )
        addView(root)
        shouldShowAd = true
    }
}
