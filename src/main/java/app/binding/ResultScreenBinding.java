/*
 * Holds a result screen's views. These are three LinearLayoutCompat sections, the frames flFirst
 * and flSecond, an icon, a loading frame with a nested ShimmerLayoutBinding, a content frame, a
 * CardView with a message text, and a footer frame. Only the constructor exists, so the caller
 * finds each view and builds the nested shimmer binding itself. Every field is final and stored
 * unchecked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ResultScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayoutCompat layoutTop;

    public final FrameLayout flFirst;

    public final LinearLayoutCompat layoutMiddle;

    public final FrameLayout flSecond;

    public final LinearLayoutCompat layoutBottom;

    public final AppCompatImageView ivIcon;

    public final FrameLayout flLoading;

    public final ShimmerLayoutBinding shimmerBinding;

    public final FrameLayout flContent;

    public final CardView cardView;

    public final AppCompatTextView tvMessage;

    public final FrameLayout flFooter;

    /**
     * Twelve views follow the root in a fixed order, five of them FrameLayouts, so a misordered
     * call still compiles. shimmerBinding takes the binding object, not its root view.
     */
    public ResultScreenBinding(ConstraintLayout rootView,
            LinearLayoutCompat layoutTop, FrameLayout flFirst,
            LinearLayoutCompat layoutMiddle, FrameLayout flSecond,
            LinearLayoutCompat layoutBottom, AppCompatImageView ivIcon,
            FrameLayout flLoading, ShimmerLayoutBinding shimmerBinding,
            FrameLayout flContent, CardView cardView,
            AppCompatTextView tvMessage, FrameLayout flFooter) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.flFirst = flFirst;
        this.layoutMiddle = layoutMiddle;
        this.flSecond = flSecond;
        this.layoutBottom = layoutBottom;
        this.ivIcon = ivIcon;
        this.flLoading = flLoading;
        this.shimmerBinding = shimmerBinding;
        this.flContent = flContent;
        this.cardView = cardView;
        this.tvMessage = tvMessage;
        this.flFooter = flFooter;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
