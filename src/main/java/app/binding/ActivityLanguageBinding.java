/*
 * Binds the language screen's views in one pass. bind looks up twelve required children by id and
 * stops at the first missing one, throwing with its resource name. Otherwise it builds the binding
 * around the root cast to ConstraintLayout. inflate creates the layout unattached and delegates to
 * bind, and getRoot returns that root. Two of the views share the custom native ad class, so each
 * one is found only by its own id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torvozo.videovoicechanger.valsavia.base.newAds.BigNativeAdViewObd;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of activity_language: title bar with back/done, the language list, the tutorial
 * animation and the two native ad views.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so a layout with another root class fails there with
     * ClassCastException.
     */
    public final ConstraintLayout rootView;

    /**
     * Both native ad fields use the same view class and differ only by id, so swapping their
     * constructor arguments would still compile.
     */
    public final BigNativeAdViewObd bigNativeAdView2;

    public final FrameLayout btnBack;

    public final FrameLayout btnDone;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivDone;

    public final AppCompatImageView ivLight;

    public final ConstraintLayout layoutTitle;

    public final LottieAnimationView lottieTutorial1;

    public final BigNativeAdViewObd nativeAdView;

    public final RecyclerView recStart;

    public final TextView tevTitle;

    /**
     * A plain FrameLayout, separate from the two native ad views; bind requires it like every
     * other child.
     */
    public final FrameLayout viewNative;

    /**
     * Public, so a direct call skips bind's checks and may store null fields.
     */
    public ActivityLanguageBinding(ConstraintLayout rootView, BigNativeAdViewObd bigNativeAdView2, FrameLayout btnBack, FrameLayout btnDone, AppCompatImageView ivBack, AppCompatImageView ivDone, AppCompatImageView ivLight, ConstraintLayout layoutTitle, LottieAnimationView lottieTutorial1, BigNativeAdViewObd nativeAdView, RecyclerView recStart, TextView tevTitle, FrameLayout viewNative) {
        this.rootView = rootView;
        this.bigNativeAdView2 = bigNativeAdView2;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.ivLight = ivLight;
        this.layoutTitle = layoutTitle;
        this.lottieTutorial1 = lottieTutorial1;
        this.nativeAdView = nativeAdView;
        this.recStart = recStart;
        this.tevTitle = tevTitle;
        this.viewNative = viewNative;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates activity_language without a parent; the caller attaches the root. */
    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_language, null, false));
    }

    public static ActivityLanguageBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        // Any break out of this labeled block skips the return and reaches the exception below.
        missingId: {
            id = R.id.bigNativeAdView2;
            // This is an explicit cast: a view of another class under this id throws
            // ClassCastException here rather than the missing-view exception.
            BigNativeAdViewObd bigNativeAdView2 = (BigNativeAdViewObd) ViewBindings.findChildViewById(rootView, id);
            if (bigNativeAdView2 == null) {
                break missingId;
            }

            id = R.id.btnBack;
            FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnDone;
            FrameLayout btnDone = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDone;
            AppCompatImageView ivDone = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.ivLight;
            AppCompatImageView ivLight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLight == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            // The tutorial animation is a Lottie view; bind only finds it and does not start it.
            id = R.id.lottieTutorial1;
            LottieAnimationView lottieTutorial1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieTutorial1 == null) {
                break missingId;
            }

            // If either native ad view is missing, the whole bind fails, even when the other one
            // is found.
            id = R.id.nativeAdView;
            BigNativeAdViewObd nativeAdView = (BigNativeAdViewObd) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.recStart;
            // Only the RecyclerView itself is bound; nothing here sets its adapter or layout
            // manager.
            RecyclerView recStart = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recStart == null) {
                break missingId;
            }

            id = R.id.tevTitle;
            TextView tevTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevTitle == null) {
                break missingId;
            }

            id = R.id.viewNative;
            FrameLayout viewNative = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewNative == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view; the arguments follow the field
            // order.
            return new ActivityLanguageBinding((ConstraintLayout) rootView, bigNativeAdView2, btnBack, btnDone, ivBack, ivDone, ivLight, layoutTitle, lottieTutorial1, nativeAdView, recStart, tevTitle, viewNative);
        }
        // getResourceName gives package:type/entry, so the message names the view, for example
        // with a name ending in id/recStart.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns a partial binding; a missing view always ends in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
