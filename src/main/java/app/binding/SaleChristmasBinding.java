/*
 * Wraps the activity_sale_christmas screen. inflate creates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up fifteen views by id and either returns a
 * holder with every field set or throws. The holder covers the close and get-premium controls, the
 * error and try-again views with their progress bar, and the price, info and description panels
 * with their text views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_sale_christmas layout.
 */
public final class SaleChristmasBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout btnClose;

    public final AppCompatTextView btnGetPremium;

    public final LinearLayout btnTryAgain;

    public final LinearLayout layoutError;

    public final LinearLayout layoutGetPremium;

    public final FrameLayout layoutInfo;

    public final LinearLayout layoutPrice;

    public final LinearLayout layoutSubDescription1;

    public final LinearLayout layoutUsingVip;

    public final ProgressBar loadingTryAgainProgressBar;

    public final View rounder2;

    public final AppCompatTextView tvDes1;

    public final TextView tvDiscountPrice;

    public final AppCompatTextView tvManagerSub;

    public final TextView tvTotalPrice;

    public SaleChristmasBinding(ConstraintLayout rootView, FrameLayout btnClose, AppCompatTextView btnGetPremium, LinearLayout btnTryAgain, LinearLayout layoutError, LinearLayout layoutGetPremium, FrameLayout layoutInfo, LinearLayout layoutPrice, LinearLayout layoutSubDescription1, LinearLayout layoutUsingVip, ProgressBar loadingTryAgainProgressBar, View rounder2, AppCompatTextView tvDes1, TextView tvDiscountPrice, AppCompatTextView tvManagerSub, TextView tvTotalPrice) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnGetPremium = btnGetPremium;
        this.btnTryAgain = btnTryAgain;
        this.layoutError = layoutError;
        this.layoutGetPremium = layoutGetPremium;
        this.layoutInfo = layoutInfo;
        this.layoutPrice = layoutPrice;
        this.layoutSubDescription1 = layoutSubDescription1;
        this.layoutUsingVip = layoutUsingVip;
        this.loadingTryAgainProgressBar = loadingTryAgainProgressBar;
        this.rounder2 = rounder2;
        this.tvDes1 = tvDes1;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvManagerSub = tvManagerSub;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the view is created detached, and the caller
     * must attach getRoot() itself.
     */
    public static SaleChristmasBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, addView is called on it
     * directly.
     */
    public static SaleChristmasBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. This way it returns the layout's own root rather
        // than parent, and parent only supplies layout params; the attach is done once, below, if
        // requested.
        View root = inflater.inflate(R.layout.activity_sale_christmas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a layout missing a view is already inside parent when the
        // exception is thrown.
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static SaleChristmasBinding bind(View rootView) {
        int id;
        // Lookups run in field order and stop at the first null, so if several views are absent
        // the message names only the first.
        missingId: {
            id = R.id.btnClose;
            // findChildViewById is generic, so the variable's type decides the class; a view of
            // another class under this id fails with ClassCastException, not with the missing-view
            // message.
            FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnGetPremium;
            AppCompatTextView btnGetPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnGetPremium == null) {
                break missingId;
            }

            id = R.id.btnTryAgain;
            LinearLayout btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.layoutError;
            LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }

            id = R.id.layoutGetPremium;
            LinearLayout layoutGetPremium = ViewBindings.findChildViewById(rootView, id);
            if (layoutGetPremium == null) {
                break missingId;
            }

            id = R.id.layoutInfo;
            FrameLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.layoutPrice;
            LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = R.id.layoutSubDescription1;
            LinearLayout layoutSubDescription1 = ViewBindings.findChildViewById(rootView, id);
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

            // The id in the layout is rounder_2 while the field is rounder2; a missing view here
            // is reported under rounder_2.
            id = R.id.rounder_2;
            View rounder2 = ViewBindings.findChildViewById(rootView, id);
            if (rounder2 == null) {
                break missingId;
            }

            id = R.id.tvDes1;
            AppCompatTextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes1 == null) {
                break missingId;
            }

            id = R.id.tvDiscountPrice;
            TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tvManagerSub;
            AppCompatTextView tvManagerSub = ViewBindings.findChildViewById(rootView, id);
            if (tvManagerSub == null) {
                break missingId;
            }

            id = R.id.tvTotalPrice;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a ConstraintLayout; otherwise
            // ClassCastException is thrown here, after all fifteen lookups have passed.
            return new SaleChristmasBinding((ConstraintLayout) rootView, btnClose, btnGetPremium, btnTryAgain, layoutError, layoutGetPremium, layoutInfo, layoutPrice, layoutSubDescription1, layoutUsingVip, loadingTryAgainProgressBar, rounder2, tvDes1, tvDiscountPrice, tvManagerSub, tvTotalPrice);
        }
        // Reached only by a break, with id still holding the failed lookup. getResourceName
        // returns the package:type/entry form, so a missing total price gives a message ending in
        // id/tvTotalPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
