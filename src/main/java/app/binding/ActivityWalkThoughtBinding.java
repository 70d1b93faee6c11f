/*
 * Wraps activity_walk_thought so the walkthrough screen reaches its ViewPager2 and the bar beneath
 * it. inflate() builds the tree without a parent. bind() looks up bottomLayout and then viewPager,
 * throwing on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of activity_walk_thought: the page pager and the bottom bar under it.
 */
public final class ActivityWalkThoughtBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Kept as a plain View, so any view type with this id satisfies bind(). Callers that need its
     * concrete type must cast it themselves.
     */
    public final View bottomLayout;

    public final ViewPager2 viewPager;

    public ActivityWalkThoughtBinding(ConstraintLayout rootView, View bottomLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates activity_walk_thought without a parent; the caller attaches the root. */
    public static ActivityWalkThoughtBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_walk_thought, null, false));
    }

    public static ActivityWalkThoughtBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.bottomLayout;
            View bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // Unlike bottomLayout this lookup is cast, so a view with the id that is not a
            // ViewPager2 fails with ClassCastException.
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Both lookups have passed, so the root cast is the last check left.
            return new ActivityWalkThoughtBinding((ConstraintLayout) rootView, bottomLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
