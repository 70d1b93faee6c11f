/*
 * Gives the success dialog typed access to its got-it button and image. bind takes an already
 * inflated root, looks up both views by id, and returns a holder or throws naming the first
 * missing one. getRoot returns the ConstraintLayout root without a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the dialog_success layout.
 */
public final class SuccessBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CardView btnGotIt;

    public final AppCompatImageView imgSuccess;

    public SuccessBinding(ConstraintLayout rootView, CardView btnGotIt, AppCompatImageView imgSuccess) {
        this.rootView = rootView;
        this.btnGotIt = btnGotIt;
        this.imgSuccess = imgSuccess;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static SuccessBinding bind(View rootView) {
        int id;
        // btnGotIt is looked up first, so if both views are absent the message names btnGotIt
        // only.
        missingId: {
            id = R.id.btnGotIt;
            CardView btnGotIt = ViewBindings.findChildViewById(rootView, id);
            if (btnGotIt == null) {
                break missingId;
            }

            id = R.id.imgSuccess;
            AppCompatImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
            if (imgSuccess == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // after both lookups have passed.
            return new SuccessBinding((ConstraintLayout) rootView, btnGotIt, imgSuccess);
        }
        // id holds the failed lookup, and its name comes back as package:type/entry, ending in
        // id/imgSuccess when the image is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
