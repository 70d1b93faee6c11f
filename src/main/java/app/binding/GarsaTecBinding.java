/*
 * Holds the views of the cut-audio screen: back and next buttons, start and end time rows with up
 * and down arrows, a toggle card, a SeekbarGarsaTec trimmer, three nested bindings and three text
 * views. There is no bind or inflate. Whoever builds it passes every view to the constructor, and
 * the class only stores them and exposes the root through getRoot.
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

import com.torvozo.videovoicechanger.valsavia.ui.garsatec.customview.SeekbarGarsaTec;

/**
 * Holds the activity_cut_audio views. GarsaTecActivity.bindingView inflates the layout and looks
 * every view up itself, so this class only keeps what it is given.
 */
public final class GarsaTecBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    public final LinearLayoutCompat btnEndTime;
    public final AppCompatImageView btnEndTimeDown;
    public final AppCompatImageView btnEndTimeUp;
    public final FrameLayout btnNext;
    public final LinearLayoutCompat btnStartTime;
    public final AppCompatImageView btnStartTimeDown;
    public final AppCompatImageView btnStartTimeUp;
    public final CardView btnToggle;
    /**
     * layoutBanner, layoutError and layoutLoading are nested bindings, so their inner views are
     * reached through those objects.
     */
    public final ShimmerLayoutBinding layoutBanner;
    public final LayoutErrorBinding layoutError;
    /**
     * Holds the error and loading includes for this screen.
     */
    public final LayoutLoadingBinding layoutLoading;
    public final AppCompatTextView tvEndTime;
    public final AppCompatTextView tvNext;
    public final AppCompatTextView tvStartTime;
    /**
     * A SeekbarGarsaTec, used as the trimmer that the start and end time texts describe.
     */
    public final SeekbarGarsaTec videoTrimmer;

    /**
     * The constructor only assigns; it checks nothing, so a null argument is stored as null.
     */
    public GarsaTecBinding(ConstraintLayout rootView, AppCompatImageView btnBack,
            LinearLayoutCompat btnEndTime, AppCompatImageView btnEndTimeDown,
            AppCompatImageView btnEndTimeUp, FrameLayout btnNext, LinearLayoutCompat btnStartTime,
            AppCompatImageView btnStartTimeDown, AppCompatImageView btnStartTimeUp,
            CardView btnToggle, ShimmerLayoutBinding layoutBanner, LayoutErrorBinding layoutError,
            LayoutLoadingBinding layoutLoading, AppCompatTextView tvEndTime,
            AppCompatTextView tvNext, AppCompatTextView tvStartTime, SeekbarGarsaTec videoTrimmer) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnEndTime = btnEndTime;
        this.btnEndTimeDown = btnEndTimeDown;
        this.btnEndTimeUp = btnEndTimeUp;
        this.btnNext = btnNext;
        this.btnStartTime = btnStartTime;
        this.btnStartTimeDown = btnStartTimeDown;
        this.btnStartTimeUp = btnStartTimeUp;
        this.btnToggle = btnToggle;
        this.layoutBanner = layoutBanner;
        this.layoutError = layoutError;
        this.layoutLoading = layoutLoading;
        this.tvEndTime = tvEndTime;
        this.tvNext = tvNext;
        this.tvStartTime = tvStartTime;
        this.videoTrimmer = videoTrimmer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
