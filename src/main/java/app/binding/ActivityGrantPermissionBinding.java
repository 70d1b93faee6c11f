/*
 * Binds the grant-permission screen's views. bind finds each required child by id and stops at the
 * first missing one, throwing with its resource name. Otherwise it builds the binding with the
 * root cast to ConstraintLayout. inflate creates the layout unattached and delegates to bind, and
 * getRoot hands back the root for the caller to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of activity_grant_permission: one switch per permission (files, videos, microphone)
 * and the continue button.
 */
public final class ActivityGrantPermissionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView btnContinue;

    public final CardView cvReadVideo;

    public final SwitchCompat swFile;

    public final SwitchCompat swMicro;

    public final SwitchCompat swReadVideo;

    public final TextView tvPermissionFile;

    /**
     * Public, outside bind's checked path: a direct call stores whatever it is given, nulls
     * included.
     */
    public ActivityGrantPermissionBinding(ConstraintLayout rootView, TextView btnContinue, CardView cvReadVideo, SwitchCompat swFile, SwitchCompat swMicro, SwitchCompat swReadVideo, TextView tvPermissionFile) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.cvReadVideo = cvReadVideo;
        this.swFile = swFile;
        this.swMicro = swMicro;
        this.swReadVideo = swReadVideo;
        this.tvPermissionFile = tvPermissionFile;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates activity_grant_permission without a parent; the caller attaches the root. */
    public static ActivityGrantPermissionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_grant_permission, null, false));
    }

    public static ActivityGrantPermissionBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        // A break out of this labeled block skips the return and reaches the exception.
        missingId: {
            id = R.id.btnContinue;
            // This is an explicit cast: a view of another class under this id fails here with
            // ClassCastException, not with the missing-view exception.
            TextView btnContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.cvReadVideo;
            CardView cvReadVideo = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvReadVideo == null) {
                break missingId;
            }

            id = R.id.swFile;
            SwitchCompat swFile = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (swFile == null) {
                break missingId;
            }

            id = R.id.swMicro;
            SwitchCompat swMicro = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (swMicro == null) {
                break missingId;
            }

            id = R.id.swReadVideo;
            SwitchCompat swReadVideo = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (swReadVideo == null) {
                break missingId;
            }

            id = R.id.tvPermissionFile;
            TextView tvPermissionFile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionFile == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root must be a ConstraintLayout or
            // the cast throws.
            return new ActivityGrantPermissionBinding((ConstraintLayout) rootView, btnContinue, cvReadVideo, swFile, swMicro, swReadVideo, tvPermissionFile);
        }
        // getResourceName gives the package:type/entry form, so the message identifies the view,
        // for example with a name ending in id/swMicro.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding with null fields ever leaves bind; a missing view always ends here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
