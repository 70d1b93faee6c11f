/*
 * Wraps the activity_export_audio root, a ConstraintLayout, exposing a single TextView, tvPercent.
 * inflate always inflates unattached and then optionally adds the root to parent. bind looks up
 * tvPercent and throws with its resource name if it is absent.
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
 * Holds the views of the activity_export_audio layout.
 */
public final class ExportAudioBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The only child view bound; bind fails when the layout lacks it.
     */
    public final TextView tvPercent;

    public ExportAudioBinding(ConstraintLayout rootView, TextView tvPercent) {
        this.rootView = rootView;
        this.tvPercent = tvPercent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ExportAudioBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attach, so the root comes back detached for the caller to place.
        return inflate(inflater, null, false);
    }

    public static ExportAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the real parent with attachToRoot false lets parent build the root's
        // layout params. addView afterwards keeps them, and the method still returns the inflated
        // root, not the parent.
        View root = inflater.inflate(R.layout.activity_export_audio, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static ExportAudioBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvPercent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a ConstraintLayout.
            return new ExportAudioBinding((ConstraintLayout) rootView, tvPercent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
