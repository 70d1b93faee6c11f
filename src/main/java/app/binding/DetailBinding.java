/*
 * Wraps a detail_selected_audio root, a ConstraintLayout, exposing a back-button frame, two image
 * views, a RecyclerView and two TextViews. There is only bind, so the caller inflates the layout
 * itself and passes the root in. bind checks the six ids in field order, stops at the first
 * missing one, and builds the binding only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the detail_selected_audio layout.
 */
public final class DetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout btnBack;

    public final AppCompatImageView ivBigThumb;

    public final AppCompatImageView ivBigThumbDefault;

    public final RecyclerView rvAudio;

    public final TextView tvName;

    public final TextView tvSize;

    /**
     * Takes the views exactly as given; nothing here checks them for null or for membership in
     * rootView.
     */
    public DetailBinding(ConstraintLayout rootView, FrameLayout btnBack, AppCompatImageView ivBigThumb, AppCompatImageView ivBigThumbDefault, RecyclerView rvAudio, TextView tvName, TextView tvSize) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivBigThumb = ivBigThumb;
        this.ivBigThumbDefault = ivBigThumbDefault;
        this.rvAudio = rvAudio;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static DetailBinding bind(View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.btnBack;
            // findChildViewById is generic, so its result is cast to the declared type here. A
            // view with this id but of another class throws ClassCastException instead of yielding
            // null.
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.ivBigThumb;
            AppCompatImageView ivBigThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivBigThumb == null) {
                break missingId;
            }

            id = R.id.ivBigThumbDefault;
            AppCompatImageView ivBigThumbDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivBigThumbDefault == null) {
                break missingId;
            }

            id = R.id.rvAudio;
            RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
            if (rvAudio == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSize;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The root cast still throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new DetailBinding((ConstraintLayout) rootView, btnBack, ivBigThumb, ivBigThumbDefault, rvAudio, tvName, tvSize);
        }
        // Example: with btnBack, ivBigThumb and ivBigThumbDefault found but rvAudio absent, id is
        // R.id.rvAudio here. The exception message then ends in the package:id/rvAudio name, and
        // tvName and tvSize are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
