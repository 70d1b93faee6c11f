/*
 * Binds the thanks_dialog layout, whose only looked-up child is btnOk. inflate creates the root
 * and passes it to bind, which throws a NullPointerException naming the ID if btnOk is absent.
 * getRoot hands the root back typed as a plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of thanks_dialog, shown after a rating: just the OK button.
 */
public final class ThanksDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView btnOk;

    public ThanksDialogBinding(ConstraintLayout rootView, TextView btnOk) {
        this.rootView = rootView;
        this.btnOk = btnOk;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates thanks_dialog without a parent; the caller attaches the root. */
    public static ThanksDialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.thanks_dialog, null, false));
    }

    public static ThanksDialogBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.btnOk;
            // The explicit cast only repeats the generic inference; a non-TextView under btnOk
            // throws ClassCastException here.
            TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout.
            return new ThanksDialogBinding((ConstraintLayout) rootView, btnOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
