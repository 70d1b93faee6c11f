/*
 * Gives the small native ad template without media typed access to its views, through bind only,
 * which takes an already inflated root. bind looks up the body, headline, call-to-action, icon and
 * ad-choices views plus the shimmer and plain loading placeholders. It then takes the NativeAdView
 * from the root itself, so rootView and nativeAdView hold the same object under two types.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of template_small_native_ad_no_media, the small native ad without media.
 */
public final class SmallNativeNoMediaAdBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView adBody;

    public final TextView adCallToAction;

    public final CardView adChoices;

    public final TextView adHeadline;

    public final ImageView iconView;

    public final ShimmerFrameLayout layoutAdLoading;

    public final LinearLayout liAdLoading;

    public final NativeAdView nativeAdView;

    public SmallNativeNoMediaAdBinding(FrameLayout rootView, TextView adBody, TextView adCallToAction, CardView adChoices, TextView adHeadline, ImageView iconView, ShimmerFrameLayout layoutAdLoading, LinearLayout liAdLoading, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adChoices = adChoices;
        this.adHeadline = adHeadline;
        this.iconView = iconView;
        this.layoutAdLoading = layoutAdLoading;
        this.liAdLoading = liAdLoading;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView must be a NativeAdView: it is cast to that type below. NativeAdView extends
     * FrameLayout, so the later FrameLayout cast of the same object also holds.
     */
    public static SmallNativeNoMediaAdBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        // Children are searched in field order, so when several are missing only the first one
        // appears in the message.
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

            id = R.id.adChoices;
            CardView adChoices = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (adChoices == null) {
                break missingId;
            }

            id = R.id.adHeadline;
            TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.layoutAdLoading;
            // The explicit cast types the result as ShimmerFrameLayout; a different class under
            // this id throws ClassCastException instead of the missing-view message.
            ShimmerFrameLayout layoutAdLoading = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAdLoading == null) {
                break missingId;
            }

            id = R.id.liAdLoading;
            LinearLayout liAdLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (liAdLoading == null) {
                break missingId;
            }

            // No lookup uses this id. The ad view is the root itself, and findChildViewById does
            // not match it because it searches only the root's descendants.
            id = R.id.nativeAdView;
            // The layout's root is the ad view the template attaches.
            NativeAdView nativeAdView = (NativeAdView) rootView;
            if (nativeAdView == null) {
                break missingId;
            }

            // Both casts apply to the same root; a root that is not a NativeAdView has already
            // failed at the cast above with ClassCastException.
            return new SmallNativeNoMediaAdBinding((FrameLayout) rootView, adBody, adCallToAction, adChoices, adHeadline, iconView, layoutAdLoading, liAdLoading, nativeAdView);
        }
        // getResourceName returns package:type/entry, so a missing icon gives a message ending in
        // id/iconView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
