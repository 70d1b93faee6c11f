/*
 * Wraps the views of one filter item in a FrameLayout. bind looks up four required children by id
 * and passes them to the constructor. The first child it cannot find stops the lookup with an
 * exception that carries that view's resource name. The fields are final and set once, so a
 * binding holds the views that were present when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the item_filter layout.
 */
public final class ItemFilterBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * Same object as rootView, assigned in the constructor, so both names always point to one
     * FrameLayout.
     */
    public final FrameLayout root;

    /**
     * Typed only as View, so whatever widget the layout uses under this id binds without a cast.
     */
    public final View activateView;

    public final ImageView ivThumb;

    public final ImageView ivThumbDefault;

    public final TextView tvEffectName;

    public ItemFilterBinding(FrameLayout rootView, View activateView, ImageView ivThumb, ImageView ivThumbDefault, TextView tvEffectName) {
        this.rootView = rootView;
        this.root = rootView;
        this.activateView = activateView;
        this.ivThumb = ivThumb;
        this.ivThumbDefault = ivThumbDefault;
        this.tvEffectName = tvEffectName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static ItemFilterBinding bind(View rootView) {
        // id is assigned before every lookup, so when a break leaves the labelled block it still
        // holds the id that failed, and the exception names that id.
        int id;
        missingId: {
            id = R.id.activateView;
            View activateView = ViewBindings.findChildViewById(rootView, id);
            if (activateView == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.ivThumbDefault;
            ImageView ivThumbDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbDefault == null) {
                break missingId;
            }

            id = R.id.tvEffectName;
            TextView tvEffectName = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectName == null) {
                break missingId;
            }

            // The cast expects the layout's top element to be a FrameLayout; any other root type
            // throws ClassCastException here, after all four children were found.
            return new ItemFilterBinding((FrameLayout) rootView, activateView, ivThumb, ivThumbDefault, tvEffectName);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
