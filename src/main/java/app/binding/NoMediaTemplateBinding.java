/*
 * Binds template_big_native_ad_no_media, a native ad card without a media view whose root is
 * itself a NativeAdView. Only bind is offered, so the caller inflates the layout first. bind looks
 * up the text, icon, card, loading and shimmer views in a fixed order and throws naming the first
 * absent id. The same root object is exposed twice, as rootView typed FrameLayout and as
 * nativeAdView. Both casts hold because NativeAdView is a FrameLayout subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of template_big_native_ad_no_media, the big native ad without media.
 */
public final class NoMediaTemplateBinding implements ViewBinding {
    /**
     * The same object as nativeAdView, seen as a FrameLayout.
     */
    public final FrameLayout rootView;

    public final TextView adBody;

    public final TextView adCallToAction;

    public final TextView adHeadline;

    public final CardView cvAd;

    public final ImageView iconView;

    public final FrameLayout layoutAdLoading;

    public final CardView layoutButtonAd;

    /**
     * This is the root view itself, not a child found by id.
     */
    public final NativeAdView nativeAdView;

    /**
     * A layout from the Facebook Shimmer library, found inside the template like the other
     * children.
     */
    public final ShimmerFrameLayout shimmerFrameLayout;

    public final TextView tvAd;

    /**
     * Takes views that are already resolved; bind supplies them after its lookups.
     */
    public NoMediaTemplateBinding(FrameLayout rootView, TextView adBody, TextView adCallToAction, TextView adHeadline, CardView cvAd, ImageView iconView, FrameLayout layoutAdLoading, CardView layoutButtonAd, NativeAdView nativeAdView, ShimmerFrameLayout shimmerFrameLayout, TextView tvAd) {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.cvAd = cvAd;
        this.iconView = iconView;
        this.layoutAdLoading = layoutAdLoading;
        this.layoutButtonAd = layoutButtonAd;
        this.nativeAdView = nativeAdView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.tvAd = tvAd;
    }

    /**
     * getRoot returns a plain View here, while several sibling bindings return their concrete root
     * type.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The root passed in must be a NativeAdView. Otherwise the cast inside the block throws
     * ClassCastException before any NullPointerException can be raised.
     */
    public static NoMediaTemplateBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.adBody;
            TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.adCallToAction;
            TextView adCallToAction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.adHeadline;
            TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.cvAd;
            CardView cvAd = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvAd == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.layoutAdLoading;
            FrameLayout layoutAdLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAdLoading == null) {
                break missingId;
            }

            id = R.id.layoutButtonAd;
            CardView layoutButtonAd = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonAd == null) {
                break missingId;
            }

            // id is set here although the next line takes the root itself instead of searching for
            // this id.
            id = R.id.nativeAdView;
            // The layout's root is the ad view the template attaches.
            NativeAdView nativeAdView = (NativeAdView) rootView;
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.shimmerFrameLayout;
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }

            id = R.id.tvAd;
            TextView tvAd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAd == null) {
                break missingId;
            }

            // Casts the same root to FrameLayout, which is valid because NativeAdView extends
            // FrameLayout.
            return new NoMediaTemplateBinding((FrameLayout) rootView, adBody, adCallToAction, adHeadline, cvAd, iconView, layoutAdLoading, layoutButtonAd, nativeAdView, shimmerFrameLayout, tvAd);
        }
        // Builds the message from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
