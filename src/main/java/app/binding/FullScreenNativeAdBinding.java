/*
 * Binds full_screen_template_view, whose root is an ads SDK NativeAdView. bind looks up the body,
 * call-to-action text and card, headline, icon and media view by id, then takes the root itself as
 * the ad view. It returns a binding only when all six children exist. Callers inflate the layout
 * themselves and pass its root in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of full_screen_template_view, the full-screen native ad.
 */
public final class FullScreenNativeAdBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * bodyView, headlineView and callToActionView are the text slots the ad's assets are written
     * into.
     */
    public final TextView bodyView;

    public final TextView callToActionView;

    public final CardView cardCallToAction;

    public final TextView headlineView;

    public final ImageView iconView;

    /**
     * MediaView comes from the ads SDK and must be a child of the NativeAdView root for the lookup
     * to find it.
     */
    public final MediaView mediaView;

    public final NativeAdView nativeAdView;

    public FullScreenNativeAdBinding(FrameLayout rootView, TextView bodyView, TextView callToActionView, CardView cardCallToAction, TextView headlineView, ImageView iconView, MediaView mediaView, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.bodyView = bodyView;
        this.callToActionView = callToActionView;
        this.cardCallToAction = cardCallToAction;
        this.headlineView = headlineView;
        this.iconView = iconView;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Children are checked in the order bodyView, callToActionView, cardCallToAction,
     * headlineView, iconView, mediaView, and the first one absent is named.
     */
    public static FullScreenNativeAdBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.bodyView;
            TextView bodyView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyView == null) {
                break missingId;
            }

            id = R.id.callToActionView;
            TextView callToActionView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (callToActionView == null) {
                break missingId;
            }

            id = R.id.cardCallToAction;
            // The card around the call-to-action text is a separate id, so the layout must have
            // both the card and the text.
            CardView cardCallToAction = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardCallToAction == null) {
                break missingId;
            }

            id = R.id.headlineView;
            TextView headlineView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headlineView == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.mediaView;
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            // id is set so the nativeAdView step follows the same pattern as the others, but the
            // value comes from rootView, not a child lookup.
            id = R.id.nativeAdView;
            // The layout's root is the ad view the template attaches.
            NativeAdView nativeAdView = (NativeAdView) rootView;
            if (nativeAdView == null) {
                break missingId;
            }

            // Both casts apply to the same root object: NativeAdView extends FrameLayout, so a
            // NativeAdView root satisfies both and the binding keeps it under two types.
            return new FullScreenNativeAdBinding((FrameLayout) rootView, bodyView, callToActionView, cardCallToAction, headlineView, iconView, mediaView, nativeAdView);
        }
        // Example: with iconView missing, id holds R.id.iconView, and the thrown message names
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
