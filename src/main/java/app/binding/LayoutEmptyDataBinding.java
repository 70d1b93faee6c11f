/*
 * Wraps the empty-data placeholder: bind looks for layoutEmpty and then noDataView under a
 * ConstraintLayout root, in that order. It builds the binding only when both exist. The first
 * absent view ends the search with a NullPointerException that names its id, so noDataView is
 * never searched when layoutEmpty is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the layout_empty_data layout (the empty-list message included in the multi-select screens).
 */
public final class LayoutEmptyDataBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Typed LinearLayout, and the generic lookup casts on assignment, so a different widget class
     * under this id fails with ClassCastException.
     */
    public final LinearLayout layoutEmpty;

    public final View noDataView;

    public LayoutEmptyDataBinding(ConstraintLayout rootView, LinearLayout layoutEmpty, View noDataView) {
        this.rootView = rootView;
        this.layoutEmpty = layoutEmpty;
        this.noDataView = noDataView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static LayoutEmptyDataBinding bind(View rootView) {
        // Assigned before each lookup so the failure path names whichever view broke out of the
        // block.
        int id;
        missingId: {
            id = R.id.layoutEmpty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.noDataView;
            View noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }

            // Both children were found; the root cast expects a ConstraintLayout at the top of
            // layout_empty_data.
            return new LayoutEmptyDataBinding((ConstraintLayout) rootView, layoutEmpty, noDataView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
