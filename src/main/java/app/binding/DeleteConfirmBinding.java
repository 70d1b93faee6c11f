/*
 * Wraps the dialog_delete_confirm root, a ConstraintLayout, with no child fields. Both inflate
 * overloads end in bind, which does nothing but cast the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the dialog_delete_confirm layout.
 */
public final class DeleteConfirmBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public DeleteConfirmBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DeleteConfirmBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with no attach, so the root comes back detached for a dialog or
        // window to take.
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated unattached, so the parent can still supply layout params. It is
     * then added by hand when attachToParent is true, and in that case parent must be non-null or
     * addView throws.
     */
    public static DeleteConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_delete_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The layout binds no child views, so only the root is checked (by the cast). */
    public static DeleteConfirmBinding bind(View rootView) {
        return new DeleteConfirmBinding((ConstraintLayout) rootView);
    }
}
