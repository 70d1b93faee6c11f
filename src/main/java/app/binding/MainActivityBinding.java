/*
 * Binds the main screen: inflate builds main_activity without a parent, and bind looks up the ad
 * slot, the tab list and the pager in that order. The ad slot is bound one level deeper through
 * its own binding class, so its inner views are checked during this same call. A missing view at
 * this level throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of main_activity: the Home/Settings pager, the bottom tab list and the banner slot.
 */
public final class MainActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view, wrapping the child found under the layoutAd id.
     */
    public final ShimmerLayoutBinding layoutAd;

    public final RecyclerView rvMainTab;

    public final ViewPager2 viewPager;

    public MainActivityBinding(ConstraintLayout rootView, ShimmerLayoutBinding layoutAd, RecyclerView rvMainTab, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.layoutAd = layoutAd;
        this.rvMainTab = rvMainTab;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates main_activity without a parent; the caller attaches the root. */
    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.main_activity, null, false));
    }

    public static MainActivityBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.layoutAd;
            View layoutAdView = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdView == null) {
                break missingId;
            }
            // The nested bind runs before rvMainTab is searched; if it throws, the exception comes
            // from ShimmerLayoutBinding.bind and the later lookups never run.
            ShimmerLayoutBinding layoutAd = ShimmerLayoutBinding.bind(layoutAdView);

            id = R.id.rvMainTab;
            RecyclerView rvMainTab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMainTab == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All three were found; the root cast expects a ConstraintLayout at the top of
            // main_activity.
            return new MainActivityBinding((ConstraintLayout) rootView, layoutAd, rvMainTab, viewPager);
        }
        // Reached only through a break, naming layoutAd, rvMainTab or viewPager depending on which
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
