package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.LayoutExportingBinding;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_audio_effect layout.
 */
public final class ActivityAudioEffectBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LayoutExportingBinding layoutExport;

    public ActivityAudioEffectBinding(ConstraintLayout rootView, LayoutExportingBinding layoutExport) {
        this.rootView = rootView;
        this.layoutExport = layoutExport;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAudioEffectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAudioEffectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_audio_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static ActivityAudioEffectBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layoutExport;
            View layoutExportView = ViewBindings.findChildViewById(rootView, id);
            if (layoutExportView == null) {
                break missingId;
            }
            LayoutExportingBinding layoutExport = LayoutExportingBinding.bind(layoutExportView);

            return new ActivityAudioEffectBinding((ConstraintLayout) rootView, layoutExport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
