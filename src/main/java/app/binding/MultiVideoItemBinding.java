/*
 * Binds one item_multi_video cell, which holds a check box, a thumbnail, a selection overlay and a
 * duration label under a ConstraintLayout root. Only bind is offered, so the caller supplies a
 * root that is already inflated. bind checks the four views in order and throws naming the first
 * one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the item_multi_video layout.
 */
public final class MultiVideoItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A second name for the root: the constructor assigns the same object to both root and
     * rootView, so either name refers to the cell.
     */
    public final ConstraintLayout root;

    public final CheckBox btnCheck;

    public final AppCompatImageView imgVideo;

    public final FrameLayout layoutSelected;

    public final TextView tvDuration;

    /**
     * Receives views that are already found; bind is the caller that checks them.
     */
    public MultiVideoItemBinding(ConstraintLayout rootView, CheckBox btnCheck, AppCompatImageView imgVideo, FrameLayout layoutSelected, TextView tvDuration) {
        this.rootView = rootView;
        this.root = rootView;
        this.btnCheck = btnCheck;
        this.imgVideo = imgVideo;
        this.layoutSelected = layoutSelected;
        this.tvDuration = tvDuration;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static MultiVideoItemBinding bind(View rootView) {
        // Holds the id under lookup; if imgVideo is missing, a break leaves it at R.id.imgVideo
        // for the message.
        int id;
        missingId: {
            id = R.id.btnCheck;
            CheckBox btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.imgVideo;
            AppCompatImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
            if (imgVideo == null) {
                break missingId;
            }

            id = R.id.layoutSelected;
            FrameLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelected == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // Built only after all four lookups succeed. The root must be a ConstraintLayout, or
            // this cast throws.
            return new MultiVideoItemBinding((ConstraintLayout) rootView, btnCheck, imgVideo, layoutSelected, tvDuration);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
