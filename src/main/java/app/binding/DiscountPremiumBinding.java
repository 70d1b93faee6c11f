/*
 * Wraps an activity_discount_premium root, a ConstraintLayout, and exposes eighteen child views.
 * These are close and purchase controls, an error block with a retry control and progress bar,
 * price and description containers, two BillingPriceView rows, two plain View shapes and several
 * text views. There is no inflate method, so the caller inflates the layout and hands its root to
 * bind. bind looks the eighteen ids up one by one in field order and calls the constructor only
 * when every one is found, so a built binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.videovoicechanger.valsavia.ui.billing.BillingPriceView;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_discount_premium layout.
 */
public final class DiscountPremiumBinding implements ViewBinding {
    /**
     * The root, cast to ConstraintLayout in bind; getRoot returns this same object.
     */
    public final ConstraintLayout rootView;

    public final FrameLayout btnClose;

    public final AppCompatTextView btnGetPremium;

    public final LinearLayoutCompat btnTryAgain;

    public final FrameLayout layoutDescription;

    public final LinearLayout layoutError;

    public final LinearLayoutCompat layoutGetPremium;

    public final FrameLayout layoutInfo;

    public final LinearLayoutCompat layoutPrice;

    public final LinearLayoutCompat layoutSubDescription1;

    public final LinearLayout layoutUsingVip;

    /**
     * Required like every other field: bind fails if the layout lacks it, whatever its visibility,
     * because lookups ignore visibility.
     */
    public final ProgressBar loadingTryAgainProgressBar;

    /**
     * BillingPriceView is a custom view class. bind only checks that a view with this id exists
     * and has that class.
     */
    public final BillingPriceView monthlyView;

    /**
     * Typed as plain View, so any view class carrying the rounder_1 id is accepted. The field name
     * drops the underscore of the resource name.
     */
    public final View rounder1;

    public final View rounder2;

    public final TextView tvCountDown;

    public final AppCompatTextView tvDes1;

    public final AppCompatTextView tvManagerSub;

    /**
     * The last lookup in bind, so a missing yearlyView is reported only after all seventeen other
     * views were found.
     */
    public final BillingPriceView yearlyView;

    /**
     * Parameters must follow bind's call order. Several share a type (three FrameLayouts, four
     * LinearLayoutCompats, two LinearLayouts, three AppCompatTextViews, two BillingPriceViews), so
     * a swapped argument would still compile.
     */
    public DiscountPremiumBinding(ConstraintLayout rootView, FrameLayout btnClose, AppCompatTextView btnGetPremium, LinearLayoutCompat btnTryAgain, FrameLayout layoutDescription, LinearLayout layoutError, LinearLayoutCompat layoutGetPremium, FrameLayout layoutInfo, LinearLayoutCompat layoutPrice, LinearLayoutCompat layoutSubDescription1, LinearLayout layoutUsingVip, ProgressBar loadingTryAgainProgressBar, BillingPriceView monthlyView, View rounder1, View rounder2, TextView tvCountDown, AppCompatTextView tvDes1, AppCompatTextView tvManagerSub, BillingPriceView yearlyView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnGetPremium = btnGetPremium;
        this.btnTryAgain = btnTryAgain;
        this.layoutDescription = layoutDescription;
        this.layoutError = layoutError;
        this.layoutGetPremium = layoutGetPremium;
        this.layoutInfo = layoutInfo;
        this.layoutPrice = layoutPrice;
        this.layoutSubDescription1 = layoutSubDescription1;
        this.layoutUsingVip = layoutUsingVip;
        this.loadingTryAgainProgressBar = loadingTryAgainProgressBar;
        this.monthlyView = monthlyView;
        this.rounder1 = rounder1;
        this.rounder2 = rounder2;
        this.tvCountDown = tvCountDown;
        this.tvDes1 = tvDes1;
        this.tvManagerSub = tvManagerSub;
        this.yearlyView = yearlyView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static DiscountPremiumBinding bind(View rootView) {
        // Carries the resource id of the current lookup out of the labeled block; after a break it
        // is the missing one.
        int id;
        missingId: {
            id = R.id.btnClose;
            FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnGetPremium;
            // The variable's type fixes the expected class through findChildViewById's generic
            // return. A view found with this id but of another class fails with ClassCastException
            // here, not with the missing-view exception.
            AppCompatTextView btnGetPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnGetPremium == null) {
                break missingId;
            }

            id = R.id.btnTryAgain;
            LinearLayoutCompat btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.layoutDescription;
            FrameLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
            if (layoutDescription == null) {
                break missingId;
            }

            id = R.id.layoutError;
            LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }

            id = R.id.layoutGetPremium;
            LinearLayoutCompat layoutGetPremium = ViewBindings.findChildViewById(rootView, id);
            if (layoutGetPremium == null) {
                break missingId;
            }

            id = R.id.layoutInfo;
            FrameLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.layoutPrice;
            LinearLayoutCompat layoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = R.id.layoutSubDescription1;
            LinearLayoutCompat layoutSubDescription1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubDescription1 == null) {
                break missingId;
            }

            id = R.id.layoutUsingVip;
            LinearLayout layoutUsingVip = ViewBindings.findChildViewById(rootView, id);
            if (layoutUsingVip == null) {
                break missingId;
            }

            id = R.id.loadingTryAgainProgressBar;
            ProgressBar loadingTryAgainProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingTryAgainProgressBar == null) {
                break missingId;
            }

            id = R.id.monthlyView;
            BillingPriceView monthlyView = ViewBindings.findChildViewById(rootView, id);
            if (monthlyView == null) {
                break missingId;
            }

            // The resource id is rounder_1 while the field is rounder1, so a text search for the
            // field name will not match this id.
            id = R.id.rounder_1;
            View rounder1 = ViewBindings.findChildViewById(rootView, id);
            if (rounder1 == null) {
                break missingId;
            }

            id = R.id.rounder_2;
            View rounder2 = ViewBindings.findChildViewById(rootView, id);
            if (rounder2 == null) {
                break missingId;
            }

            id = R.id.tvCountDown;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tvDes1;
            AppCompatTextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes1 == null) {
                break missingId;
            }

            id = R.id.tvManagerSub;
            AppCompatTextView tvManagerSub = ViewBindings.findChildViewById(rootView, id);
            if (tvManagerSub == null) {
                break missingId;
            }

            id = R.id.yearlyView;
            BillingPriceView yearlyView = ViewBindings.findChildViewById(rootView, id);
            if (yearlyView == null) {
                break missingId;
            }

            // Reached only with all eighteen views found. The root cast throws ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new DiscountPremiumBinding((ConstraintLayout) rootView, btnClose, btnGetPremium, btnTryAgain, layoutDescription, layoutError, layoutGetPremium, layoutInfo, layoutPrice, layoutSubDescription1, layoutUsingVip, loadingTryAgainProgressBar, monthlyView, rounder1, rounder2, tvCountDown, tvDes1, tvManagerSub, yearlyView);
        }
        // Example: if every view through monthlyView is found but rounder_1 is not, id is
        // R.id.rounder_1. The message then names package:id/rounder_1, the resource name rather
        // than the field name rounder1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
