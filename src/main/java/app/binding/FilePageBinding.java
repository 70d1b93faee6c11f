/*
 * Wraps a page_file root, a ConstraintLayout, exposing two RecyclerViews and two nested bindings,
 * one for a no-data block and one for a loading cover. inflate inflates unattached, optionally
 * adds the root to parent, and calls bind. bind looks up four ids in order, handing each found
 * include view to that layout's own bind before moving on. The first missing id ends the search
 * with a NullPointerException.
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
 * Holds the views of the page_file layout.
 */
public final class FilePageBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view, built in bind from the child with id layoutNoData.
     */
    public final LayoutNoDataBinding layoutNoData;

    public final RecyclerView rvFileDetail;

    public final RecyclerView rvPath;

    // Loading cover shown while a folder is scanned.
    public final LayoutLoadingBinding layoutLoading;

    /**
     * Argument order is layoutNoData, rvFileDetail, rvPath, layoutLoading, matching bind. The two
     * RecyclerViews share a type, so swapping them would compile.
     */
    public FilePageBinding(ConstraintLayout rootView, LayoutNoDataBinding layoutNoData, RecyclerView rvFileDetail, RecyclerView rvPath,
            LayoutLoadingBinding layoutLoading) {
        this.rootView = rootView;
        this.layoutNoData = layoutNoData;
        this.rvFileDetail = rvFileDetail;
        this.rvPath = rvPath;
        this.layoutLoading = layoutLoading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FilePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.page_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static FilePageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layoutNoData;
            // Found as a plain View and passed to LayoutNoDataBinding.bind, which takes a View.
            View layoutNoDataView = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoDataView == null) {
                break missingId;
            }
            // The nested binding is built here, before rvFileDetail is searched, so anything it
            // throws comes ahead of a missing-view error for the later ids.
            LayoutNoDataBinding layoutNoData = LayoutNoDataBinding.bind(layoutNoDataView);

            id = R.id.rvFileDetail;
            RecyclerView rvFileDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvFileDetail == null) {
                break missingId;
            }

            id = R.id.rvPath;
            RecyclerView rvPath = ViewBindings.findChildViewById(rootView, id);
            if (rvPath == null) {
                break missingId;
            }

            // Looked up last, so a page lacking it fails only after both RecyclerViews were found.
            id = R.id.layoutLoading;
            View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadingView == null) {
                break missingId;
            }
            LayoutLoadingBinding layoutLoading = LayoutLoadingBinding.bind(layoutLoadingView);

            return new FilePageBinding((ConstraintLayout) rootView, layoutNoData, rvFileDetail, rvPath, layoutLoading);
        }
        // Example: with layoutNoData found and rvFileDetail absent, id is R.id.rvFileDetail and
        // the message names package:id/rvFileDetail. rvPath and layoutLoading are then never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
