/*
 * Wraps the inflated activity_launch view tree so callers reach its root, the banner container and
 * the app-name label through typed fields. inflate() builds the tree and hands it to bind(), which
 * looks up both children, wraps them, and throws if either id is absent. The constructor only
 * stores what it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of activity_launch, the splash: the app name and the banner container.
 */
public final class ActivityLaunchBinding implements ViewBinding {
    /**
     * This is the root passed to bind(). It is cast to ConstraintLayout only after both lookups
     * pass, so another root type fails there with ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final FrameLayout frBanner;

    public final TextView tvAppName;

    public ActivityLaunchBinding(ConstraintLayout rootView, FrameLayout frBanner, TextView tvAppName) {
        this.rootView = rootView;
        this.frBanner = frBanner;
        this.tvAppName = tvAppName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates activity_launch without a parent; the caller attaches the root. */
    public static ActivityLaunchBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_launch, null, false));
    }

    public static ActivityLaunchBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.frBanner;
            FrameLayout frBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frBanner == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            return new ActivityLaunchBinding((ConstraintLayout) rootView, frBanner, tvAppName);
        }
        // This is reached only through a break, so id holds the lookup that failed. For a tree
        // lacking tvAppName, the message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
