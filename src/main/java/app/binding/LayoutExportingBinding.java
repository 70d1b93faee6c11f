/*
 * Binds the export overlay: bind looks up the progress text and then the two content panels under
 * a ConstraintLayout root. It stops at the first absent one with a NullPointerException that names
 * it. The panels are kept in separate fields so each can be shown or hidden on its own. rootView
 * and root both refer to the overlay itself.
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
 * Holds the views of the layout_exporting layout (the export progress overlay included in activity_audio_effect).
 */
public final class LayoutExportingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, assigned in the constructor.
     */
    public final ConstraintLayout root;

    /**
     * Progress text; the binding only holds the reference, and any text is written by the caller.
     */
    public final TextView tvProgress;

    // The progress content and the cancel prompt that takes its place (the cut-video screen swaps them).
    public final ConstraintLayout layoutExportContent;

    public final ConstraintLayout layoutConfirmCancelExport;

    public LayoutExportingBinding(ConstraintLayout rootView, TextView tvProgress,
            ConstraintLayout layoutExportContent, ConstraintLayout layoutConfirmCancelExport) {
        this.rootView = rootView;
        this.root = rootView;
        this.tvProgress = tvProgress;
        this.layoutExportContent = layoutExportContent;
        this.layoutConfirmCancelExport = layoutConfirmCancelExport;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static LayoutExportingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // Both panels are required; a layout that has the progress text and content panel but
            // no layoutConfirmCancelExport fails on the third lookup.
            id = R.id.layoutExportContent;
            ConstraintLayout layoutExportContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutExportContent == null) {
                break missingId;
            }
            id = R.id.layoutConfirmCancelExport;
            ConstraintLayout layoutConfirmCancelExport = ViewBindings.findChildViewById(rootView, id);
            if (layoutConfirmCancelExport == null) {
                break missingId;
            }

            // Both panels share the ConstraintLayout type, so the argument order alone keeps each
            // one in its own field.
            return new LayoutExportingBinding((ConstraintLayout) rootView, tvProgress,
                    layoutExportContent, layoutConfirmCancelExport);
        }
        // Reached only through a break; id holds whichever of the three ids was searched last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
