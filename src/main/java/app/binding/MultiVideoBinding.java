/*
 * Binds the fragment_multi_video screen, whose view set matches the audio screen except that the
 * list is rcvVideo. inflate builds the layout, optionally adds it to a parent, and always ends in
 * bind. bind finds each required view in a fixed sequence, then builds the binding or throws
 * NullPointerException with the name of the first id it could not find. Because of that check,
 * every field of a binding returned by bind is non-null, and the nested empty-data block arrives
 * already bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the fragment_multi_video layout.
 */
public final class MultiVideoBinding implements ViewBinding {
    /**
     * The layout root, exposed through getRoot.
     */
    public final ConstraintLayout rootView;

    public final AppCompatImageView btnBack;

    public final LinearLayout btnDelete;

    public final LinearLayout btnShare;

    public final AppCompatImageView imgDelete;

    public final AppCompatImageView imgShare;

    /**
     * Holds the included empty-data block as its own binding, not as a raw view.
     */
    public final LayoutEmptyDataBinding layoutEmptyData;

    public final FrameLayout layoutLoading;

    /**
     * The list of videos on this screen; it is looked up by R.id.rcvVideo.
     */
    public final RecyclerView rcvVideo;

    public final TextView tvDelete;

    public final TextView tvSelect;

    public final TextView tvSelectValue;

    public final TextView tvShare;

    /**
     * Assigns the views as received; no lookup or null check happens here.
     */
    public MultiVideoBinding(ConstraintLayout rootView, AppCompatImageView btnBack, LinearLayout btnDelete, LinearLayout btnShare, AppCompatImageView imgDelete, AppCompatImageView imgShare, LayoutEmptyDataBinding layoutEmptyData, FrameLayout layoutLoading, RecyclerView rcvVideo, TextView tvDelete, TextView tvSelect, TextView tvSelectValue, TextView tvShare) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnShare = btnShare;
        this.imgDelete = imgDelete;
        this.imgShare = imgShare;
        this.layoutEmptyData = layoutEmptyData;
        this.layoutLoading = layoutLoading;
        this.rcvVideo = rcvVideo;
        this.tvDelete = tvDelete;
        this.tvSelect = tvSelect;
        this.tvSelectValue = tvSelectValue;
        this.tvShare = tvShare;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without a parent, so the returned root has no container layout params
     * until the caller attaches it.
     */
    public static MultiVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    public static MultiVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot so that inflate returns the layout root rather than
        // parent; attaching is done explicitly afterwards.
        View root = inflater.inflate(R.layout.fragment_multi_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static MultiVideoBinding bind(View rootView) {
        // Tracks the id being looked up, so the throw after a break reports exactly the view that
        // failed.
        int id;
        // Every break out of this block skips the return and falls through to the exception.
        missingId: {
            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnShare;
            LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.imgDelete;
            AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.imgShare;
            AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.layoutEmptyData;
            View layoutEmptyDataView = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyDataView == null) {
                break missingId;
            }
            // The include's own bind runs here and can throw if a view inside the empty-data
            // layout is missing.
            LayoutEmptyDataBinding layoutEmptyData = LayoutEmptyDataBinding.bind(layoutEmptyDataView);

            id = R.id.layoutLoading;
            FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.rcvVideo;
            RecyclerView rcvVideo = ViewBindings.findChildViewById(rootView, id);
            if (rcvVideo == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvSelect;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tvSelectValue;
            TextView tvSelectValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectValue == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // Reached only if every lookup found its view. The root must be a ConstraintLayout, or
            // this cast fails.
            return new MultiVideoBinding((ConstraintLayout) rootView, btnBack, btnDelete, btnShare, imgDelete, imgShare, layoutEmptyData, layoutLoading, rcvVideo, tvDelete, tvSelect, tvSelectValue, tvShare);
        }
        // Turns the numeric id into its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
