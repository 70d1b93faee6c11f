/*
 * Builds bindings for several small layouts through one type, and how the binding is created
 * decides the variant. inflate yields the ad row. bind inspects an inflated view: it picks the
 * error layout when a retry button is present and otherwise the icon-and-name row. The public
 * constructor covers views the caller looked up itself. The private constructor routes the shared
 * icon and text arguments into the fields of the chosen variant, so callers must check variant
 * before relying on any field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * One binding class shared by several small layouts. variant records which one it holds, and only
 * that layout's fields are set; the others stay null:
 * 0 item_bottom_main (ivItem, tvItem), 1 item_ad_container (adContainer), 2 item_remove_noise
 * (ivIcon, tvName), 3 layout_error (errorRoot, btnRetry), 4 layout_no_data (ivIcon, tvNoData).
 */
public final class LayoutErrorBinding implements ViewBinding {
    /**
     * Set once in the constructor; a number other than 0 to 4 given to the public constructor
     * leaves every icon and text field null.
     */
    public final int variant;
    public final View rootView;

    // Variant 1: the row a native ad is put into.
    public final FrameLayout adContainer;

    /**
     * Filled for variants 2 and 4 from the icon argument; tvName (variant 2) and tvNoData (variant
     * 4) both come from the one text argument.
     */
    public final ImageView ivIcon;
    public final TextView tvNoData;
    public final TextView tvName;

    /**
     * Filled only for variant 0.
     */
    public final ImageView ivItem;
    public final TextView tvItem;

    // Variant 3: typed as View, callers cast them to their layout types.
    public final View errorRoot;
    public final View btnRetry;

    private LayoutErrorBinding(int variant, View rootView, FrameLayout adContainer, ImageView icon,
            TextView text, View errorRoot, View btnRetry) {
        this.variant = variant;
        this.rootView = rootView;
        this.adContainer = adContainer;
        // Example: variant 4 with an icon and a text stores them as ivIcon and tvNoData, leaving
        // ivItem, tvItem and tvName null; variant 2 would put the same text in tvName instead.
        this.ivItem = variant == 0 ? icon : null;
        this.tvItem = variant == 0 ? text : null;
        this.ivIcon = variant == 2 || variant == 4 ? icon : null;
        this.tvName = variant == 2 ? text : null;
        this.tvNoData = variant == 4 ? text : null;
        this.errorRoot = errorRoot;
        this.btnRetry = btnRetry;
    }

    /**
     * For the icon-and-text layouts whose views the caller looked up itself: variant 0 (bottom tab
     * item) or 4 (no-data view).
     */
    public LayoutErrorBinding(View rootView, ImageView icon, TextView text, int variant) {
        // Passing 2 here also works and fills ivIcon and tvName, the same shape bind produces for
        // that variant.
        this(variant, rootView, null, icon, text, null, null);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates the ad row (variant 1) with parent's layout params, not attached. */
    public static LayoutErrorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // bind cannot take this layout: it would find no retry button and then fail on ivIcon, so
        // the single lookup is done inline here.
        View root = inflater.inflate(R.layout.item_ad_container, parent, false);
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.adContainer);
        if (adContainer == null) {
            String missingId = root.getResources().getResourceName(R.id.adContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutErrorBinding(1, root, adContainer, null, null, null, null);
    }

    /**
     * Binds an already inflated layout_error (told apart by its retry button, variant 3) or
     * item_remove_noise (variant 2).
     */
    public static LayoutErrorBinding bind(View rootView) {
        int id;
        missingId: {
            // The retry button decides the variant. If it is present the layout is layout_error,
            // and only then is errorRoot required; if it is absent the method falls through to the
            // icon-and-name lookups. id is not set first because a missing btnRetry is not an
            // error.
            View btnRetry = ViewBindings.findChildViewById(rootView, R.id.btnRetry);
            if (btnRetry != null) {
                id = R.id.errorRoot;
                View errorRoot = ViewBindings.findChildViewById(rootView, id);
                if (errorRoot == null) {
                    break missingId;
                }
                // Variant 3 keeps both views as plain View and leaves every icon, text and ad
                // field null.
                return new LayoutErrorBinding(3, rootView, null, null, null, errorRoot, btnRetry);
            }

            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when there is no btnRetry and both ivIcon and tvName were found.
            return new LayoutErrorBinding(2, rootView, null, ivIcon, tvName, null, null);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
