/*
 * Wraps the dialog_error_purchase root, a ConstraintLayout, exposing a CardView button and an
 * image view. The caller inflates the layout; bind finds btnGotIt, then imgFail, and builds the
 * binding only if both exist.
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
 * Holds the views of the dialog_error_purchase layout.
 */
public final class ErrorPurchaseBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CardView btnGotIt;

    public final AppCompatImageView imgFail;

    public ErrorPurchaseBinding(ConstraintLayout rootView, CardView btnGotIt, AppCompatImageView imgFail) {
        this.rootView = rootView;
        this.btnGotIt = btnGotIt;
        this.imgFail = imgFail;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static ErrorPurchaseBinding bind(View rootView) {
        // After a break, id is the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.btnGotIt;
            CardView btnGotIt = ViewBindings.findChildViewById(rootView, id);
            if (btnGotIt == null) {
                break missingId;
            }

            id = R.id.imgFail;
            // Reached only after btnGotIt was found, so a layout missing both views is reported as
            // missing btnGotIt.
            AppCompatImageView imgFail = ViewBindings.findChildViewById(rootView, id);
            if (imgFail == null) {
                break missingId;
            }

            return new ErrorPurchaseBinding((ConstraintLayout) rootView, btnGotIt, imgFail);
        }
        // Example: with btnGotIt present and imgFail absent, the message is "Missing required view
        // with ID: " followed by the package:id/imgFail name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
