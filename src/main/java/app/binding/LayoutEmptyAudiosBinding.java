/*
 * Wraps the empty-audio placeholder. bind expects a ConstraintLayout root that holds a child with
 * id noAudioView and returns a binding of the two. If the child is absent, it throws a
 * NullPointerException naming that id.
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
 * Holds the views of the layout_empty_audios layout (the empty-list message included in the audio list).
 */
public final class LayoutEmptyAudiosBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Kept as plain View, so any widget the layout uses under this id is accepted without a cast.
     */
    public final View noAudioView;

    public LayoutEmptyAudiosBinding(ConstraintLayout rootView, View noAudioView) {
        this.rootView = rootView;
        this.noAudioView = noAudioView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static LayoutEmptyAudiosBinding bind(View rootView) {
        // With a single lookup the labelled block keeps the shared shape: id is set before the
        // search so the failure path can name it.
        int id;
        missingId: {
            id = R.id.noAudioView;
            View noAudioView = ViewBindings.findChildViewById(rootView, id);
            if (noAudioView == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; noAudioView is searched among its
            // descendants, not matched against the root.
            return new LayoutEmptyAudiosBinding((ConstraintLayout) rootView, noAudioView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
