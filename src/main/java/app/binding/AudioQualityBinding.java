/*
 * Resolves the twelve required children of an inflated dialog_audio_quality tree into final
 * fields: three ConstraintLayout rows, the TextView btnNext, five AppCompatImageViews and three
 * TextViews. Control always runs inflate first, then bind. bind either hands back a binding whose
 * fields are all non-null or throws before a partly filled one can exist. No state is shared
 * beyond these fields, which the constructor sets once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the dialog_audio_quality layout.
 */
public final class AudioQualityBinding implements ViewBinding {
    /**
     * This is the view returned by getRoot. bind gets it by casting the view it was given, not
     * through an id lookup.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout btnExport1080p;

    public final ConstraintLayout btnExport480p;

    public final ConstraintLayout btnExport720p;

    public final TextView btnNext;

    public final AppCompatImageView imgVip1080;

    public final AppCompatImageView imgVip720;

    public final AppCompatImageView radCheck1080P;

    public final AppCompatImageView radCheck480P;

    public final AppCompatImageView radCheck720P;

    public final TextView tvGreat;

    public final TextView tvHigh;

    public final TextView tvLow;

    public AudioQualityBinding(ConstraintLayout rootView, ConstraintLayout btnExport1080p, ConstraintLayout btnExport480p, ConstraintLayout btnExport720p, TextView btnNext, AppCompatImageView imgVip1080, AppCompatImageView imgVip720, AppCompatImageView radCheck1080P, AppCompatImageView radCheck480P, AppCompatImageView radCheck720P, TextView tvGreat, TextView tvHigh, TextView tvLow) {
        this.rootView = rootView;
        this.btnExport1080p = btnExport1080p;
        this.btnExport480p = btnExport480p;
        this.btnExport720p = btnExport720p;
        this.btnNext = btnNext;
        this.imgVip1080 = imgVip1080;
        this.imgVip720 = imgVip720;
        this.radCheck1080P = radCheck1080P;
        this.radCheck480P = radCheck480P;
        this.radCheck720P = radCheck720P;
        this.tvGreat = tvGreat;
        this.tvHigh = tvHigh;
        this.tvLow = tvLow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This passes a null parent, so the inflater has no container to build layout params from and
     * the root's own layout_* attributes are not applied. Callers that need those params use the
     * three-argument overload.
     */
    public static AudioQualityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AudioQualityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. Attaching is done by addView below,
        // which needs a non-null parent whenever the flag is true.
        View root = inflater.inflate(R.layout.dialog_audio_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static AudioQualityBinding bind(View rootView) {
        int id;
        // Lookups run in field order, and the first break ends the search. For example, if both
        // radCheck480P and tvLow were absent, only radCheck480P would be reported.
        missingId: {
            id = R.id.btnExport1080p;
            ConstraintLayout btnExport1080p = ViewBindings.findChildViewById(rootView, id);
            if (btnExport1080p == null) {
                break missingId;
            }

            id = R.id.btnExport480p;
            ConstraintLayout btnExport480p = ViewBindings.findChildViewById(rootView, id);
            if (btnExport480p == null) {
                break missingId;
            }

            id = R.id.btnExport720p;
            ConstraintLayout btnExport720p = ViewBindings.findChildViewById(rootView, id);
            if (btnExport720p == null) {
                break missingId;
            }

            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.imgVip1080;
            AppCompatImageView imgVip1080 = ViewBindings.findChildViewById(rootView, id);
            if (imgVip1080 == null) {
                break missingId;
            }

            id = R.id.imgVip720;
            AppCompatImageView imgVip720 = ViewBindings.findChildViewById(rootView, id);
            if (imgVip720 == null) {
                break missingId;
            }

            id = R.id.radCheck1080P;
            AppCompatImageView radCheck1080P = ViewBindings.findChildViewById(rootView, id);
            if (radCheck1080P == null) {
                break missingId;
            }

            id = R.id.radCheck480P;
            AppCompatImageView radCheck480P = ViewBindings.findChildViewById(rootView, id);
            if (radCheck480P == null) {
                break missingId;
            }

            id = R.id.radCheck720P;
            AppCompatImageView radCheck720P = ViewBindings.findChildViewById(rootView, id);
            if (radCheck720P == null) {
                break missingId;
            }

            id = R.id.tvGreat;
            TextView tvGreat = ViewBindings.findChildViewById(rootView, id);
            if (tvGreat == null) {
                break missingId;
            }

            id = R.id.tvHigh;
            TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvHigh == null) {
                break missingId;
            }

            id = R.id.tvLow;
            TextView tvLow = ViewBindings.findChildViewById(rootView, id);
            if (tvLow == null) {
                break missingId;
            }

            // This is reached only after all twelve lookups succeed. The root cast requires a
            // ConstraintLayout and throws ClassCastException for any other type.
            return new AudioQualityBinding((ConstraintLayout) rootView, btnExport1080p, btnExport480p, btnExport720p, btnNext, imgVip1080, imgVip720, radCheck1080P, radCheck480P, radCheck720P, tvGreat, tvHigh, tvLow);
        }
        // id still holds the last value assigned, the one whose lookup failed, so the exception
        // text names that view by its full package:id/name resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
