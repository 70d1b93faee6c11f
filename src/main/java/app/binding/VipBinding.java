/*
 * Holds the 22 child views of the activity_vip layout plus its ConstraintLayout root. inflate
 * builds the layout, optionally attaches it to a parent and hands the root to bind. bind looks up
 * every child by id in a fixed order and either builds the holder through the constructor or
 * throws. Because bind returns only when every lookup succeeded, a VipBinding never holds a null
 * view, so callers reach each view by field without findViewById or null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.videovoicechanger.valsavia.ui.billing.BillingPriceView;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_vip layout.
 */
public final class VipBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind reaches every other field through
     * lookups beneath it.
     */
    public final ConstraintLayout rootView;

    public final AppCompatImageView bgPremium;

    public final AppCompatImageView btnClose;

    public final AppCompatTextView btnGetPremium;

    public final LinearLayout btnTryAgain;

    public final AppCompatImageView ivBg;

    public final AppCompatImageView ivDot1;

    public final AppCompatImageView ivDot2;

    public final AppCompatImageView ivDot3;

    public final AppCompatImageView ivDot4;

    public final LinearLayout layoutError;

    public final LinearLayout layoutGetPremium;

    public final FrameLayout layoutInfo;

    public final LinearLayout layoutPrice;

    public final LinearLayout layoutSubDescription1;

    public final LinearLayout layoutUsingVip;

    public final ProgressBar loadingTryAgainProgressBar;

    public final ProgressBar loadingView;

    /**
     * BillingPriceView is a custom view class, so if the layout declares a different class under
     * this id, bind fails with ClassCastException rather than the missing-view
     * NullPointerException.
     */
    public final BillingPriceView monthlyView;

    public final TextView tvAppName;

    public final AppCompatTextView tvDes1;

    public final AppCompatTextView tvManagerSub;

    public final BillingPriceView yearlyView;

    /**
     * Parameters follow the same alphabetical order in which bind looks the views up. Seven of
     * them are AppCompatImageView, so swapping two of those still compiles and binds the wrong
     * view.
     */
    public VipBinding(ConstraintLayout rootView, AppCompatImageView bgPremium, AppCompatImageView btnClose, AppCompatTextView btnGetPremium, LinearLayout btnTryAgain, AppCompatImageView ivBg, AppCompatImageView ivDot1, AppCompatImageView ivDot2, AppCompatImageView ivDot3, AppCompatImageView ivDot4, LinearLayout layoutError, LinearLayout layoutGetPremium, FrameLayout layoutInfo, LinearLayout layoutPrice, LinearLayout layoutSubDescription1, LinearLayout layoutUsingVip, ProgressBar loadingTryAgainProgressBar, ProgressBar loadingView, BillingPriceView monthlyView, TextView tvAppName, AppCompatTextView tvDes1, AppCompatTextView tvManagerSub, BillingPriceView yearlyView) {
        this.rootView = rootView;
        this.bgPremium = bgPremium;
        this.btnClose = btnClose;
        this.btnGetPremium = btnGetPremium;
        this.btnTryAgain = btnTryAgain;
        this.ivBg = ivBg;
        this.ivDot1 = ivDot1;
        this.ivDot2 = ivDot2;
        this.ivDot3 = ivDot3;
        this.ivDot4 = ivDot4;
        this.layoutError = layoutError;
        this.layoutGetPremium = layoutGetPremium;
        this.layoutInfo = layoutInfo;
        this.layoutPrice = layoutPrice;
        this.layoutSubDescription1 = layoutSubDescription1;
        this.layoutUsingVip = layoutUsingVip;
        this.loadingTryAgainProgressBar = loadingTryAgainProgressBar;
        this.loadingView = loadingView;
        this.monthlyView = monthlyView;
        this.tvAppName = tvAppName;
        this.tvDes1 = tvDes1;
        this.tvManagerSub = tvManagerSub;
        this.yearlyView = yearlyView;
    }

    /**
     * Overrides with the narrower ConstraintLayout return type, so callers get the root without a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VipBinding inflate(LayoutInflater inflater) {
        // With no parent the attach flag has no effect, and the layout's root view becomes the
        // binding root.
        return inflate(inflater, null, false);
    }

    public static VipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a parent supply layout params for the root,
        // and returns the root itself rather than the parent, which is what bind needs; the
        // optional attach is then done by hand.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here, before any
            // lookup.
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing view throws with the root already
        // added to parent.
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static VipBinding bind(View rootView) {
        // Set just before each lookup, so when a break leaves the block it still holds the id that
        // was not found.
        int id;
        missingId: {
            id = R.id.bgPremium;
            // Lookups run in a fixed order and stop at the first miss, so only one absent view is
            // reported at a time. If both ivDot2 and layoutError were missing, the message would
            // name ivDot2, and layoutError would surface only after ivDot2 is restored.
            AppCompatImageView bgPremium = ViewBindings.findChildViewById(rootView, id);
            if (bgPremium == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.ivBg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivDot1;
            AppCompatImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDot1 == null) {
                break missingId;
            }

            id = R.id.ivDot2;
            AppCompatImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDot2 == null) {
                break missingId;
            }

            id = R.id.ivDot3;
            AppCompatImageView ivDot3 = ViewBindings.findChildViewById(rootView, id);
            if (ivDot3 == null) {
                break missingId;
            }

            id = R.id.ivDot4;
            AppCompatImageView ivDot4 = ViewBindings.findChildViewById(rootView, id);
            if (ivDot4 == null) {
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

            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.monthlyView;
            BillingPriceView monthlyView = ViewBindings.findChildViewById(rootView, id);
            if (monthlyView == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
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

            // Reached only when all 22 lookups succeeded; rootView must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new VipBinding((ConstraintLayout) rootView, bgPremium, btnClose, btnGetPremium, btnTryAgain, ivBg, ivDot1, ivDot2, ivDot3, ivDot4, layoutError, layoutGetPremium, layoutInfo, layoutPrice, layoutSubDescription1, layoutUsingVip, loadingTryAgainProgressBar, loadingView, monthlyView, tvAppName, tvDes1, tvManagerSub, yearlyView);
        }
        // getResourceName gives the id's package:type/name form, so the message names the view
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned: a missing view ends bind with this exception, never
        // with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
