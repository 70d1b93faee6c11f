/*
 * Builds a typed holder for the rate dialog's views. inflate creates the rate_dialog layout with
 * no parent and passes its root to bind. bind finds the cancel and rate buttons, the picture and
 * the star bar, and stores them in final fields. bind either returns a complete holder or throws,
 * so a holder never carries a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of rate_dialog: picture, star bar and the rate/cancel buttons.
 */
public final class RateDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView btnCancel;

    public final TextView btnRate;

    public final AppCompatImageView imgCeleb;

    public final RatingBar ratingBar;

    public RateDialogBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnRate, AppCompatImageView imgCeleb, RatingBar ratingBar) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnRate = btnRate;
        this.imgCeleb = imgCeleb;
        this.ratingBar = ratingBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates rate_dialog without a parent; the caller attaches the root. */
    public static RateDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied, so the caller must add
        // getRoot() to a window or parent itself.
        return bind(inflater.inflate(R.layout.rate_dialog, null, false));
    }

    public static RateDialogBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        // Lookups run in field order and stop at the first null, so when several views are absent
        // only the first one is named: btnCancel before btnRate, and so on.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnRate;
            TextView btnRate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.imgCeleb;
            AppCompatImageView imgCeleb = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCeleb == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root fails here
            // with ClassCastException.
            return new RateDialogBinding((ConstraintLayout) rootView, btnCancel, btnRate, imgCeleb, ratingBar);
        }
        // getResourceName returns the full package:type/entry form, so a missing star bar gives a
        // message ending in id/ratingBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
