/*
 * Binds upgrade_version_dialog to three children: a TextView, an image and a RecyclerView. inflate
 * creates the root without a parent, and bind looks up btnUpgrade, ivClose and rvUpgrade in that
 * order. The object is built only when all three exist; otherwise bind throws a
 * NullPointerException naming the first missing ID. getRoot exposes the root as a plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of upgrade_version_dialog: the list of what is new, upgrade and close buttons.
 */
public final class UpgradeVersionDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView btnUpgrade;

    public final AppCompatImageView ivClose;

    public final RecyclerView rvUpgrade;

    public UpgradeVersionDialogBinding(ConstraintLayout rootView, TextView btnUpgrade, AppCompatImageView ivClose, RecyclerView rvUpgrade) {
        this.rootView = rootView;
        this.btnUpgrade = btnUpgrade;
        this.ivClose = ivClose;
        this.rvUpgrade = rvUpgrade;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates upgrade_version_dialog without a parent; the caller attaches the root. */
    public static UpgradeVersionDialogBinding inflate(LayoutInflater inflater) {
        // Returns bind's result directly, so a layout lacking any of the three IDs fails during
        // inflation rather than at the first use of a field.
        return bind(inflater.inflate(R.layout.upgrade_version_dialog, null, false));
    }

    public static UpgradeVersionDialogBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.btnUpgrade;
            TextView btnUpgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnUpgrade == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvUpgrade;
            // The RecyclerView is only located here; bind sets no adapter or layout manager on it.
            RecyclerView rvUpgrade = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvUpgrade == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new UpgradeVersionDialogBinding((ConstraintLayout) rootView, btnUpgrade, ivClose, rvUpgrade);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
