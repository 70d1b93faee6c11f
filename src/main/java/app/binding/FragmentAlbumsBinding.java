/*
 * Wraps the fragment_albums layout, exposing its root ConstraintLayout, a nested no-data binding
 * and a RecyclerView as final fields. Both inflate overloads funnel into bind. bind looks the
 * views up by id in a fixed order and builds the object only once every one is found; instances
 * hold no other state.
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
 * Holds the views of the fragment_albums layout.
 */
public final class FragmentAlbumsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LayoutNoDataBinding layoutNoData;

    public final RecyclerView rvAudio;

    public FragmentAlbumsBinding(ConstraintLayout rootView, LayoutNoDataBinding layoutNoData, RecyclerView rvAudio) {
        this.rootView = rootView;
        this.layoutNoData = layoutNoData;
        this.rvAudio = rvAudio;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAlbumsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAlbumsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, with
        // attaching left to the next step, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_albums, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static FragmentAlbumsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layoutNoData;
            // findChildViewById searches rootView's children, never rootView itself. The found
            // view then goes to LayoutNoDataBinding.bind before rvAudio is checked, so anything
            // that call throws surfaces first.
            View layoutNoDataView = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoDataView == null) {
                break missingId;
            }
            LayoutNoDataBinding layoutNoData = LayoutNoDataBinding.bind(layoutNoDataView);

            id = R.id.rvAudio;
            RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
            if (rvAudio == null) {
                break missingId;
            }

            return new FragmentAlbumsBinding((ConstraintLayout) rootView, layoutNoData, rvAudio);
        }
        // Example: with rvAudio absent, id still holds R.id.rvAudio, so the message ends with that
        // id's full resource name, package:id/rvAudio.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
