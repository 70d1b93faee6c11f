/*
 * Wraps the dialog_file_name root, a ConstraintLayout, exposing errorText and saveButton, both
 * TextViews. The inflate overloads inflate the layout unattached, optionally add it to parent,
 * then pass it to bind. bind requires both ids and reports the first missing one by resource name.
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
 * Holds the views of the dialog_file_name layout.
 */
public final class FileNameBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Same type as saveButton, so swapping the two constructor arguments would still compile.
     */
    public final TextView errorText;

    public final TextView saveButton;

    /**
     * Stores the views unchecked. The arguments go errorText, then saveButton, matching bind's
     * call.
     */
    public FileNameBinding(ConstraintLayout rootView, TextView errorText, TextView saveButton) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.saveButton = saveButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FileNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FileNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView after inflation rather than by the inflater, so the return
        // value is always the layout's own root, never parent.
        View root = inflater.inflate(R.layout.dialog_file_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static FileNameBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.errorText;
            // The generic result is cast to the variable's type, so a view with this id that is
            // not a TextView fails here with ClassCastException.
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.saveButton;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            return new FileNameBinding((ConstraintLayout) rootView, errorText, saveButton);
        }
        // Example: a missing errorText stops the block at once. saveButton is then never looked
        // up, and the message names errorText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
