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

    public final ConstraintLayout root;

    public final TextView tvProgress;

    public LayoutExportingBinding(ConstraintLayout rootView, TextView tvProgress) {
        this.rootView = rootView;
        this.root = rootView;
        this.tvProgress = tvProgress;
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

            return new LayoutExportingBinding((ConstraintLayout) rootView, tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
