/*
 * Binds a FrameLayout whose child is a ShimmerFrameLayout from the Facebook Shimmer library;
 * ResultScreenBinding holds one of these. bind looks up that single child by id. If it is absent,
 * bind throws a NullPointerException naming shimmer_frame_layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

public final class ShimmerLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ShimmerFrameLayout shimmerFrameLayout;

    public ShimmerLayoutBinding(FrameLayout rootView,
            ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Expects an already inflated view, such as an included layout found inside its parent. The
     * root must be a FrameLayout, or the cast throws ClassCastException once the child is found.
     */
    public static ShimmerLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.shimmer_frame_layout;
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmer_frame_layout);
            if (shimmerFrameLayout == null) {
                break missingId;
            }

            return new ShimmerLayoutBinding((FrameLayout) rootView, shimmerFrameLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
