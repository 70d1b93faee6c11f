/*
 * Wraps an inflated dark_permission view tree in an object that exposes the root and five
 * TextViews as final fields. inflate hands the inflated root to bind. bind looks up each child by
 * id in a fixed order and throws a NullPointerException carrying that id's resource name at the
 * first miss. The constructor runs only when all five are found, so every field of a built binding
 * is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of dark_permission, the dialog sending the user to the settings for a permission.
 */
public final class DarkPermissionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView btnAllow;

    public final TextView btnCancel;

    public final TextView tvDes;

    public final TextView tvDes2;

    public final TextView tvTitle;

    /**
     * Stores the views as given and checks nothing, so only bind guarantees they are non-null and
     * lie under rootView.
     */
    public DarkPermissionBinding(ConstraintLayout rootView, TextView btnAllow, TextView btnCancel, TextView tvDes, TextView tvDes2, TextView tvTitle) {
        this.rootView = rootView;
        this.btnAllow = btnAllow;
        this.btnCancel = btnCancel;
        this.tvDes = tvDes;
        this.tvDes2 = tvDes2;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the ConstraintLayout typed as plain View; it is the view a caller attaches
     * somewhere.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates dark_permission without a parent; the caller attaches the root. */
    public static DarkPermissionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dark_permission, null, false));
    }

    public static DarkPermissionBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.btnAllow;
            TextView btnAllow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnAllow == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvDes2;
            TextView tvDes2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDes2 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // and this check only happens after all five children were found.
            return new DarkPermissionBinding((ConstraintLayout) rootView, btnAllow, btnCancel, tvDes, tvDes2, tvTitle);
        }
        // Example: if btnAllow is found but btnCancel is not, the break leaves id as
        // R.id.btnCancel. getResourceName turns it into the full package:id/btnCancel form, which
        // ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
