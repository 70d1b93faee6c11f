/*
 * Binds views from more than one layout behind a single class, with variant choosing the type
 * getRoot casts the root to. inflate builds expand_effect with no parent and requires seven
 * children by ID in order. It then uses the FrameLayout constructor, which sets variant to 0. The
 * other two constructors take a root and six views and store them in the six fields by position,
 * so for variant 1 each field holds whatever view came in at its place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

public final class ExpandEffectBinding implements ViewBinding {
    // Selects which root type getRoot() returns.
    public final int variant;
    /**
     * Typed as ViewGroup so one field can hold a FrameLayout, NativeAdView or ConstraintLayout
     * root; getRoot narrows it by variant.
     */
    public final ViewGroup rootLayout;
    /**
     * The six view fields are typed View so any variant's views fit; callers cast them to the
     * concrete type, which on the inflate path is the type named in the FrameLayout constructor.
     */
    public final View layoutIcon;
    public final View btnReset;
    public final View iconVip;
    public final View ivTopChirstmas;
    public final View layoutEffect;
    public final View tvEffectName;

    /**
     * Fills the fields strictly by position: first goes to layoutIcon, second to btnReset, and so
     * on up to sixth in tvEffectName. Any variant other than 0 or 1 makes getRoot cast the root to
     * ConstraintLayout.
     */
    public ExpandEffectBinding(ViewGroup root, TextView first, View second, View third, View fourth, View fifth, View sixth, int variant) {
        this.variant = variant;
        this.rootLayout = root;
        this.layoutIcon = first;
        this.btnReset = second;
        this.iconVip = third;
        this.ivTopChirstmas = fourth;
        this.layoutEffect = fifth;
        this.tvEffectName = sixth;
    }

    /** Variant 1: a native-ad template (gnt_big_template_view_obd), rooted at its NativeAdView. */
    public ExpandEffectBinding(NativeAdView root, TextView callToAction, View cvCallToAction, View headline, View layoutShimmer, View mediaView, NativeAdView nativeAdView) {
        // Puts callToAction in layoutIcon, cvCallToAction in btnReset, headline in iconVip,
        // layoutShimmer in ivTopChirstmas, mediaView in layoutEffect and nativeAdView in
        // tvEffectName.
        this(root, callToAction, cvCallToAction, headline, layoutShimmer, mediaView, nativeAdView, 1);
    }

    public static ExpandEffectBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.expand_effect, null, false);
        // id tracks the lookup in progress, so the exception names the first missing child;
        // layoutHeader must be present but is not kept.
        int id = R.id.btnReset;
        AppCompatImageView btnReset = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnReset);
        if (btnReset != null) {
            id = R.id.iconVip;
            AppCompatImageView iconVip = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iconVip);
            if (iconVip != null) {
                id = R.id.ivTopChirstmas;
                AppCompatImageView ivTopChirstmas = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivTopChirstmas);
                if (ivTopChirstmas != null) {
                    id = R.id.layoutEffect;
                    LinearLayoutCompat layoutEffect = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layoutEffect);
                    if (layoutEffect != null) {
                        id = R.id.layoutHeader;
                        LinearLayoutCompat layoutHeader = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layoutHeader);
                        if (layoutHeader != null) {
                            id = R.id.layoutIcon;
                            FrameLayout layoutIcon = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutIcon);
                            if (layoutIcon != null) {
                                id = R.id.tvEffectName;
                                TextView tvEffectName = (TextView) ViewBindings.findChildViewById(view, R.id.tvEffectName);
                                if (tvEffectName != null) {
                                    // Requires expand_effect's root element to be a FrameLayout;
                                    // this constructor fixes variant at 0.
                                    return new ExpandEffectBinding((FrameLayout) view, btnReset, iconVip, ivTopChirstmas, layoutEffect, layoutIcon, tvEffectName);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // A binding from inflate has variant 0 and gets a FrameLayout back; one from the
        // NativeAdView constructor has variant 1. Since the return type is View, the cast acts
        // only as a runtime check, throwing ClassCastException if the root's class does not match
        // the variant.
        switch (this.variant) {
            case 0:
                return (FrameLayout) this.rootLayout;
            case 1:
                return (NativeAdView) this.rootLayout;
            default:
                return (ConstraintLayout) this.rootLayout;
        }
    }

    /**
     * Parameters are matched to fields by name here, not by the positional order of the generic
     * constructor: btnReset comes first and layoutIcon fifth.
     */
    public ExpandEffectBinding(FrameLayout rootLayout, AppCompatImageView btnReset, AppCompatImageView iconVip, AppCompatImageView ivTopChirstmas, LinearLayoutCompat layoutEffect, FrameLayout layoutIcon, TextView tvEffectName) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.btnReset = btnReset;
        this.iconVip = iconVip;
        this.ivTopChirstmas = ivTopChirstmas;
        this.layoutEffect = layoutEffect;
        this.layoutIcon = layoutIcon;
        this.tvEffectName = tvEffectName;
    }
}
