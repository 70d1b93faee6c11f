/*
 * Wraps the activity_feedback layout: a back button, a submit button, the feedback text box and a
 * banner container. bind checks the views in that order and wraps the container in its own
 * ShimmerLayoutBinding. The constructor only stores the results. If a view is missing, bind throws
 * a NullPointerException naming the first ID not found, and it never builds a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ShimmerLayoutBinding;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_feedback layout.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView btnBack;

    public final TextView btnSubmit;

    public final EditText edtFeedback;

    /**
     * A nested binding; its root is the view found under R.id.layoutBanner, and its children are
     * checked by ShimmerLayoutBinding.bind.
     */
    public final ShimmerLayoutBinding layoutBanner;

    public ActivityFeedbackBinding(ConstraintLayout rootView, AppCompatImageView btnBack, TextView btnSubmit, EditText edtFeedback, ShimmerLayoutBinding layoutBanner) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.edtFeedback = edtFeedback;
        this.layoutBanner = layoutBanner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added by hand, so bind always gets the layout's own
     * root; attachToParent needs a non-null parent.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static ActivityFeedbackBinding bind(View rootView) {
        // Holds the ID being looked up, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edtFeedback;
            EditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
            if (edtFeedback == null) {
                break missingId;
            }

            id = R.id.layoutBanner;
            // Found as a plain View first, so a missing container is reported under its own ID
            // before the nested binding runs.
            View layoutBannerView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBannerView == null) {
                break missingId;
            }
            ShimmerLayoutBinding layoutBanner = ShimmerLayoutBinding.bind(layoutBannerView);

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnBack, btnSubmit, edtFeedback, layoutBanner);
        }
        // Example: a layout without edtFeedback finds btnBack and btnSubmit, then breaks, and the
        // message names edtFeedback; layoutBanner is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
