/*
 * Wraps fragment_audios: a root ConstraintLayout, an empty-state nested binding, the audio
 * RecyclerView and a loading ProgressBar. inflate creates the view tree and passes its root to
 * bind. bind checks layoutEmptyData, then rvMyAudio, then layoutLoading in that order, and the
 * first missing one stops the lookup. The constructor only stores its arguments, so callers that
 * build it directly get no checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the fragment_audios layout.
 */
public final class FragmentAudiosBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LayoutEmptyAudiosBinding layoutEmptyData;

    public final RecyclerView rvMyAudio;

    // Spinner shown while the audio list loads.
    public final ProgressBar layoutLoading;

    public FragmentAudiosBinding(ConstraintLayout rootView, LayoutEmptyAudiosBinding layoutEmptyData, RecyclerView rvMyAudio,
            ProgressBar layoutLoading) {
        this.rootView = rootView;
        this.layoutEmptyData = layoutEmptyData;
        this.rvMyAudio = rvMyAudio;
        this.layoutLoading = layoutLoading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAudiosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAudiosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView gives the same tree as
        // attaching during inflation, and the root is returned either way.
        View root = inflater.inflate(R.layout.fragment_audios, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static FragmentAudiosBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layoutEmptyData;
            View layoutEmptyDataView = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyDataView == null) {
                break missingId;
            }
            // The empty-state include gets its own binding, so its inner views come from that
            // binding rather than from this class.
            LayoutEmptyAudiosBinding layoutEmptyData = LayoutEmptyAudiosBinding.bind(layoutEmptyDataView);

            id = R.id.rvMyAudio;
            RecyclerView rvMyAudio = ViewBindings.findChildViewById(rootView, id);
            if (rvMyAudio == null) {
                break missingId;
            }

            id = R.id.layoutLoading;
            // The generic lookup casts to ProgressBar on assignment, so a view with this id of
            // another type fails with ClassCastException, not the missing-view message.
            ProgressBar layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            return new FragmentAudiosBinding((ConstraintLayout) rootView, layoutEmptyData, rvMyAudio, layoutLoading);
        }
        // Example: if layoutLoading is absent, id was last set to R.id.layoutLoading, so that name
        // is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
