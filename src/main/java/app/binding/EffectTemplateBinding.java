/*
 * Wraps a template_big_native_effect root, a FrameLayout, exposing the pieces of a native ad card.
 * These are the headline, body, icon and call-to-action text, the card containers, the
 * NativeAdView, and a loading layout with a ShimmerFrameLayout. The caller inflates the layout and
 * passes the root to bind, which looks up nine child ids in order and throws on the first one
 * missing. The root is exposed twice, as rootView and root, both the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the template_big_native_effect layout.
 */
public final class EffectTemplateBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * Alias of rootView: the constructor assigns both from the one parameter, so they never
     * differ.
     */
    public final FrameLayout root;

    public final TextView adBody;

    public final AppCompatTextView adCallToAction;

    public final TextView adHeadline;

    public final CardView cvAd;

    public final ImageView iconView;

    public final CardView layoutButtonAd;

    public final ConstraintLayout loadingLayout;

    /**
     * Only located here. Nothing in this class attaches the headline, body, icon or button views
     * to it.
     */
    public final NativeAdView nativeAdView;

    /**
     * Found under the root like the others; this class neither starts nor stops its shimmer.
     */
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Ten parameters fill eleven fields, because root is not passed but copied from rootView.
     */
    public EffectTemplateBinding(FrameLayout rootView, TextView adBody, AppCompatTextView adCallToAction, TextView adHeadline, CardView cvAd, ImageView iconView, CardView layoutButtonAd, ConstraintLayout loadingLayout, NativeAdView nativeAdView, ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.root = rootView;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.cvAd = cvAd;
        this.iconView = iconView;
        this.layoutButtonAd = layoutButtonAd;
        this.loadingLayout = loadingLayout;
        this.nativeAdView = nativeAdView;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static EffectTemplateBinding bind(View rootView) {
        // Holds the resource id of the lookup in progress, which the code after the block turns
        // into a name.
        int id;
        missingId: {
            id = R.id.adBody;
            // The variable's type decides the class, because findChildViewById returns its generic
            // type. A view with this id of another class therefore fails with ClassCastException
            // instead of a null.
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.adCallToAction;
            AppCompatTextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.adHeadline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.cvAd;
            CardView cvAd = ViewBindings.findChildViewById(rootView, id);
            if (cvAd == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.layoutButtonAd;
            CardView layoutButtonAd = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonAd == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            // This ConstraintLayout sits inside a FrameLayout root, so the root cast below is to
            // FrameLayout, unlike the dialog bindings.
            ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.nativeAdView;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.shimmerFrameLayout;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }

            // All nine views were found. The cast throws ClassCastException if the layout's root
            // is not a FrameLayout.
            return new EffectTemplateBinding((FrameLayout) rootView, adBody, adCallToAction, adHeadline, cvAd, iconView, layoutButtonAd, loadingLayout, nativeAdView, shimmerFrameLayout);
        }
        // Example: with every view up to layoutButtonAd present and loadingLayout absent, id is
        // R.id.loadingLayout. The message ends in package:id/loadingLayout, and the last two views
        // are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
