/*
 * Inflates or binds the fragment_audio layout and keeps its root, tab strip and pager as fields.
 * inflate always inflates unattached, adds the root to parent itself when asked, then hands the
 * root to bind, which looks each child up by id and builds the holder only when all are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the fragment_audio layout.
 */
public final class FragmentAudioBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager2;

    public FragmentAudioBinding(ConstraintLayout rootView, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets its layout params; it must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static FragmentAudioBinding bind(View rootView) {
        int id;
        // The labeled block keeps a single error path: a break leaves id set to the lookup that
        // failed, which the code after the block turns into a resource name.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The cast expects the layout root to be a ConstraintLayout; another root type throws
            // ClassCastException here.
            return new FragmentAudioBinding((ConstraintLayout) rootView, tabLayout, viewPager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
