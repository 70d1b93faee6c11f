/*
 * Holds typed references to the views of the page_all_tracks layout, so callers can skip
 * findViewById. inflate builds the view tree and looks up each required child by id in a fixed
 * order. It stops at the first child it cannot find and throws, naming that id's resource. When
 * every child is found, it passes them all to the constructor, whose fields then never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

public final class AllTracksPageBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout fragmentAudios;

    public final EmptyDataBinding layoutNoData;

    public final RecyclerView rvAudio;

    public AllTracksPageBinding(ConstraintLayout rootView,
            FrameLayout fragmentAudios, EmptyDataBinding layoutNoData,
            RecyclerView rvAudio) {
        this.rootView = rootView;
        this.fragmentAudios = fragmentAudios;
        this.layoutNoData = layoutNoData;
        this.rvAudio = rvAudio;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with no parent, so the root's layout_* attributes are not applied
     * until a caller adds it to a container. id always holds the id being looked up, so a break
     * leaves it naming exactly the missing view.
     */
    public static AllTracksPageBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.page_all_tracks, null, false);
        int id;
        missingId: {
            id = R.id.fragmentAudios;
            FrameLayout fragmentAudios = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fragmentAudios);
            if (fragmentAudios == null) {
                break missingId;
            }

            id = R.id.layoutNoData;
            View layoutNoData = ViewBindings.findChildViewById(root, R.id.layoutNoData);
            if (layoutNoData == null) {
                break missingId;
            }

            // The found view is handed to EmptyDataBinding.bind, and layoutNoData stores the
            // binding that returns, not the raw view.
            EmptyDataBinding layoutNoDataBinding = EmptyDataBinding.bind(layoutNoData);

            id = R.id.rvAudio;
            RecyclerView rvAudio = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvAudio);
            if (rvAudio == null) {
                break missingId;
            }

            return new AllTracksPageBinding((ConstraintLayout) root, fragmentAudios, layoutNoDataBinding, rvAudio);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
