/*
 * Wraps the dialog_export root, a ConstraintLayout, exposing two TextViews, btnDiscard and
 * btnWait. Either inflate overload ends in bind. bind finds btnDiscard, then btnWait, and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the dialog_export layout.
 */
public final class ExportDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView btnDiscard;

    public final TextView btnWait;

    public ExportDialogBinding(ConstraintLayout rootView, TextView btnDiscard, TextView btnWait) {
        this.rootView = rootView;
        this.btnDiscard = btnDiscard;
        this.btnWait = btnWait;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ExportDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root comes back detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    public static ExportDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_export, parent, false);
        // Only here is parent used as a container; with attachToParent true and a null parent,
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static ExportDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnDiscard;
            TextView btnDiscard = ViewBindings.findChildViewById(rootView, id);
            if (btnDiscard == null) {
                break missingId;
            }

            // Looked up only after btnDiscard was found, so with both missing the error names
            // btnDiscard.
            id = R.id.btnWait;
            TextView btnWait = ViewBindings.findChildViewById(rootView, id);
            if (btnWait == null) {
                break missingId;
            }

            // All lookups passed; the root cast throws ClassCastException for a root that is not a
            // ConstraintLayout.
            return new ExportDialogBinding((ConstraintLayout) rootView, btnDiscard, btnWait);
        }
        // Example: with btnDiscard found and btnWait not, id stays R.id.btnWait. getResourceName
        // turns it into the package:id/btnWait form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
