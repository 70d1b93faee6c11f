/*
 * Binds notify_permission, which holds allow and cancel buttons and a description label under a
 * ConstraintLayout root. inflate builds the layout with no parent and passes it straight to bind.
 * bind finds the three views in order and throws naming the first missing id, so a binding it
 * returns never has null fields.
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
 * Binding of notify_permission, the dialog asking to turn notifications on.
 */
public final class NotifyPermissionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView btnAllow;

    public final TextView btnCancel;

    public final TextView tvDes2;

    /**
     * Assigns the views as given; no checks are made here.
     */
    public NotifyPermissionBinding(ConstraintLayout rootView, TextView btnAllow, TextView btnCancel, TextView tvDes2) {
        this.rootView = rootView;
        this.btnAllow = btnAllow;
        this.btnCancel = btnCancel;
        this.tvDes2 = tvDes2;
    }

    /**
     * Declared to return View, though rootView is always a ConstraintLayout.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates notify_permission without a parent; the caller attaches the root. */
    public static NotifyPermissionBinding inflate(LayoutInflater inflater) {
        // Because parent is null, the root's layout_width and layout_height are not turned into
        // LayoutParams here; the container that later receives the root decides them.
        return bind(inflater.inflate(R.layout.notify_permission, null, false));
    }

    public static NotifyPermissionBinding bind(View rootView) {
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

            id = R.id.tvDes2;
            TextView tvDes2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDes2 == null) {
                break missingId;
            }

            // Reached only when all three views exist. The root must be a ConstraintLayout, or
            // this cast throws.
            return new NotifyPermissionBinding((ConstraintLayout) rootView, btnAllow, btnCancel, tvDes2);
        }
        // Turns the id left by the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
