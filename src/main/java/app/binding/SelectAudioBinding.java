package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_select_audio layout.
 */
public final class SelectAudioBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView clearButton;

    public final TextView tvTap;

    public SelectAudioBinding(ConstraintLayout rootView, AppCompatImageView clearButton, TextView tvTap) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.tvTap = tvTap;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SelectAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static SelectAudioBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.clearButton;
            AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.tvTap;
            TextView tvTap = ViewBindings.findChildViewById(rootView, id);
            if (tvTap == null) {
                break missingId;
            }

            return new SelectAudioBinding((ConstraintLayout) rootView, clearButton, tvTap);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
