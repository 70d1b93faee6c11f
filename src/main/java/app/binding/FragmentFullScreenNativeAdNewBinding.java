/*
 * Binds an already inflated fragment_full_screen_native_ad_new view tree. bind looks up the close
 * button, the ad view and the loading cover by id, each cast to FrameLayout, and builds the object
 * only when all three exist. There is no inflate here: callers inflate the layout themselves and
 * pass its root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of fragment_full_screen_native_ad_new: the full-screen ad view, its loading cover and
 * close button.
 */
public final class FragmentFullScreenNativeAdNewBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout btnClose;

    // A FullScreenNativeAdViewNew; typed as its FrameLayout superclass until FullScreenNativeAdViewNew builds.
    public final FrameLayout fullScreenNativeAdView;

    public final FrameLayout loadingLayout;

    public FragmentFullScreenNativeAdNewBinding(FrameLayout rootView, FrameLayout btnClose, FrameLayout fullScreenNativeAdView, FrameLayout loadingLayout) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.fullScreenNativeAdView = fullScreenNativeAdView;
        this.loadingLayout = loadingLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentFullScreenNativeAdNewBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.btnClose;
            // The explicit cast applies to whatever view carries this id, so a non-FrameLayout
            // there throws ClassCastException.
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.fullScreenNativeAdView;
            FrameLayout fullScreenNativeAdView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fullScreenNativeAdView == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            // rootView must itself be a FrameLayout; the lookups only searched its children, so
            // its own type is checked here for the first time.
            return new FragmentFullScreenNativeAdNewBinding((FrameLayout) rootView, btnClose, fullScreenNativeAdView, loadingLayout);
        }
        // Example: with loadingLayout missing but the other two present, id holds
        // R.id.loadingLayout and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
