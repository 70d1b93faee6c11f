/*
 * Wraps the ad_rounder_button tree without any child lookups. bind() only casts the given view to
 * ConstraintLayout and stores it, so it never throws the missing-view error and fails only with
 * ClassCastException on another root type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Binding of ad_rounder_button, the rounded button body; callers keep only the root.
 */
public final class AdRounderButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public AdRounderButtonBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates ad_rounder_button without a parent; the caller attaches the root. */
    public static AdRounderButtonBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.ad_rounder_button, null, false));
    }

    public static AdRounderButtonBinding bind(View rootView) {
        // No ids are checked, so any ConstraintLayout is accepted, even one not inflated from
        // ad_rounder_button.
        return new AdRounderButtonBinding((ConstraintLayout) rootView);
    }
}
