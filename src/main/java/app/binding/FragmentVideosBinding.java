/*
 * Wraps fragment_videos, mirroring the audios screen: a root ConstraintLayout, an empty-state
 * nested binding, the video RecyclerView and a loading view. The inflate overloads create the tree
 * and pass the root to bind, which checks the three ids in order and throws on the first one
 * absent. A returned instance always has all four fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the fragment_videos layout.
 */
public final class FragmentVideosBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LayoutEmptyVideosBinding layoutEmptyData;

    public final RecyclerView rvMyVideo;

    // Shown while the videos load.
    public final View layoutLoading;

    public FragmentVideosBinding(ConstraintLayout rootView, LayoutEmptyVideosBinding layoutEmptyData, RecyclerView rvMyVideo, View layoutLoading) {
        this.rootView = rootView;
        this.layoutEmptyData = layoutEmptyData;
        this.rvMyVideo = rvMyVideo;
        this.layoutLoading = layoutLoading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentVideosBinding inflate(LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentVideosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_videos, parent, false);
        // addView with a null parent throws, so attachToParent true needs a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static FragmentVideosBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layoutEmptyData;
            View layoutEmptyDataView = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyDataView == null) {
                break missingId;
            }
            // The include is turned into its own binding before rvMyVideo is looked up, so its
            // failure, if any, comes first.
            LayoutEmptyVideosBinding layoutEmptyData = LayoutEmptyVideosBinding.bind(layoutEmptyDataView);

            id = R.id.rvMyVideo;
            RecyclerView rvMyVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvMyVideo == null) {
                break missingId;
            }

            id = R.id.layoutLoading;
            // Since the target type is View, this lookup fails only when the id is absent.
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            return new FragmentVideosBinding((ConstraintLayout) rootView, layoutEmptyData, rvMyVideo, layoutLoading);
        }
        // Example: rvMyVideo absent leaves id at R.id.rvMyVideo, so the exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
