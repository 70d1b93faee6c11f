/*
 * Gives the video selection screen typed access to its views. inflate creates
 * fragment_select_video, optionally adds it to a parent, and passes the root to bind. bind finds
 * six views and returns a holder with all of them, or throws naming the first missing one. The
 * holder covers the back button, a check image, the list, the empty and loading panels, and a
 * PowerSpinnerView from the powerspinner library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the fragment_select_video layout.
 */
public final class SelectVideoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView btnBack;

    public final LinearLayout layoutEmpty;

    public final AppCompatImageView ivCheck;

    public final FrameLayout layoutLoading;

    public final PowerSpinnerView powerSpinner;

    public final RecyclerView rcvVideo;

    public SelectVideoBinding(ConstraintLayout rootView, AppCompatImageView btnBack, LinearLayout layoutEmpty, AppCompatImageView ivCheck, FrameLayout layoutLoading, PowerSpinnerView powerSpinner, RecyclerView rcvVideo) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.layoutEmpty = layoutEmpty;
        this.ivCheck = ivCheck;
        this.layoutLoading = layoutLoading;
        this.powerSpinner = powerSpinner;
        this.rcvVideo = rcvVideo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SelectVideoBinding inflate(LayoutInflater inflater) {
        // Detached inflate with a null parent, so the root's layout_ attributes are not applied
        // until it is attached.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. addView runs before bind, so a bind
     * failure leaves the view already in parent.
     */
    public static SelectVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root rather than
        // parent, and that root is what bind must receive.
        View root = inflater.inflate(R.layout.fragment_select_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static SelectVideoBinding bind(View rootView) {
        int id;
        // Lookups stop at the first null and leave id on that view, so the throw below names only
        // the first absent view.
        missingId: {
            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.layoutEmpty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.layoutLoading;
            FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.powerSpinner;
            // The variable types the result as PowerSpinnerView; another class under this id fails
            // with ClassCastException.
            PowerSpinnerView powerSpinner = ViewBindings.findChildViewById(rootView, id);
            if (powerSpinner == null) {
                break missingId;
            }

            id = R.id.rcvVideo;
            RecyclerView rcvVideo = ViewBindings.findChildViewById(rootView, id);
            if (rcvVideo == null) {
                break missingId;
            }

            return new SelectVideoBinding((ConstraintLayout) rootView, btnBack, layoutEmpty, ivCheck, layoutLoading, powerSpinner, rcvVideo);
        }
        // The message uses the full package:type/entry name, for example ending in id/rcvVideo
        // when the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
