/*
 * Binds fragment_walk_thought_detail, one walkthrough page, exposing its picture, title,
 * description, indicator, next button and native ad view. inflate passes a parentless root to
 * bind, which looks up eight ids in order with explicit casts and throws on the first one missing.
 * Because every lookup must succeed, each field of a returned instance is non-null. The class
 * keeps no state beyond these views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.torvozo.videovoicechanger.valsavia.base.newAds.BigNativeAdViewObd;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of fragment_walk_thought_detail, one walkthrough page: picture, title, description,
 * page dots, next button and the native ad view.
 */
public final class FragmentWalkThoughtDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    // A BigNativeAdViewObd; typed as its FrameLayout superclass until BigNativeAdViewObd builds.
    public final BigNativeAdViewObd bigNativeAdView;

    public final TextView btnNext;

    /**
     * dotsIndicator, imageBg and ivDark are all AppCompatImageView. Swapping the widget type of
     * any of them in the layout makes the cast in bind throw ClassCastException.
     */
    public final AppCompatImageView dotsIndicator;

    public final AppCompatImageView imageBg;

    public final AppCompatImageView ivDark;

    /**
     * The container around the page indicator, checked separately from dotsIndicator, so the
     * layout needs both ids.
     */
    public final LinearLayoutCompat layoutIndicator;

    public final TextView tvDes;

    public final TextView tvTitle;

    public FragmentWalkThoughtDetailBinding(ConstraintLayout rootView, BigNativeAdViewObd bigNativeAdView, TextView btnNext, AppCompatImageView dotsIndicator, AppCompatImageView imageBg, AppCompatImageView ivDark, LinearLayoutCompat layoutIndicator, TextView tvDes, TextView tvTitle) {
        this.rootView = rootView;
        this.bigNativeAdView = bigNativeAdView;
        this.btnNext = btnNext;
        this.dotsIndicator = dotsIndicator;
        this.imageBg = imageBg;
        this.ivDark = ivDark;
        this.layoutIndicator = layoutIndicator;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates fragment_walk_thought_detail without a parent; the caller attaches the root. */
    public static FragmentWalkThoughtDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_walk_thought_detail, null, false));
    }

    /**
     * Lookup order is bigNativeAdView, btnNext, dotsIndicator, imageBg, ivDark, layoutIndicator,
     * tvDes, tvTitle, and only the first gap is reported.
     */
    public static FragmentWalkThoughtDetailBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.bigNativeAdView;
            // The cast runs before the null check, so a view of the wrong class throws
            // ClassCastException, while a missing one reaches the break.
            BigNativeAdViewObd bigNativeAdView = (BigNativeAdViewObd) ViewBindings.findChildViewById(rootView, id);
            if (bigNativeAdView == null) {
                break missingId;
            }

            id = R.id.btnNext;
            // btnNext is a TextView used as the button, so the cast passes for a TextView or any
            // subclass.
            TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.dotsIndicator;
            AppCompatImageView dotsIndicator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.imageBg;
            AppCompatImageView imageBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBg == null) {
                break missingId;
            }

            id = R.id.ivDark;
            AppCompatImageView ivDark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDark == null) {
                break missingId;
            }

            id = R.id.layoutIndicator;
            LinearLayoutCompat layoutIndicator = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (layoutIndicator == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root's type is checked only at this point; a layout whose root is not a
            // ConstraintLayout fails here with ClassCastException.
            return new FragmentWalkThoughtDetailBinding((ConstraintLayout) rootView, bigNativeAdView, btnNext, dotsIndicator, imageBg, ivDark, layoutIndicator, tvDes, tvTitle);
        }
        // Example: tvDes missing means id was last set to R.id.tvDes, and that resource name
        // closes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
