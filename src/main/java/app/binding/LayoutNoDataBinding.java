/*
 * Binds the no-data message. bind requires a LinearLayoutCompat root with an icon child and a text
 * child, found in that order, and throws a NullPointerException naming the first one absent.
 * rootView and root are one object under two names, and getRoot returns it typed as
 * LinearLayoutCompat.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the layout_no_data layout (the no-data message included in the audio pages).
 */
public final class LayoutNoDataBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final LinearLayoutCompat root;

    /**
     * Typed AppCompatImageView, narrower than the ImageView type the shared binding class uses for
     * its ivIcon field.
     */
    public final AppCompatImageView ivIcon;

    public final TextView tvNoData;

    public LayoutNoDataBinding(LinearLayoutCompat rootView, AppCompatImageView ivIcon, TextView tvNoData) {
        this.rootView = rootView;
        this.root = rootView;
        this.ivIcon = ivIcon;
        this.tvNoData = tvNoData;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static LayoutNoDataBinding bind(View rootView) {
        // Assigned before each lookup so the failure path reports the view that broke out of the
        // block.
        int id;
        missingId: {
            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Both children were found; the root cast expects a LinearLayoutCompat at the top of
            // layout_no_data.
            return new LayoutNoDataBinding((LinearLayoutCompat) rootView, ivIcon, tvNoData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
