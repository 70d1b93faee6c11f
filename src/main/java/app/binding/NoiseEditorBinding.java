/*
 * Holds the views of a noise-removal editor screen: a custom AudioSeekbarRemoveNoisePreview, a
 * BigNativeTemplate ad view and its frame, a play icon, a seek bar with start and end time labels,
 * a back icon, a title and a LockableScrollView. No bind or inflate is defined, so the caller must
 * find every view and pass it to the constructor. The constructor stores each view as given, null
 * included, and every field is final.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvozo.videovoicechanger.valsavia.base.ads.native_ad.BigNativeTemplate;
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.customview.AudioSeekbarRemoveNoisePreview;
import com.torvozo.videovoicechanger.valsavia.ui.widget.LockableScrollView;

public final class NoiseEditorBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AudioSeekbarRemoveNoisePreview noisePreview;

    public final BigNativeTemplate nativeAdView;

    public final AppCompatImageView ivBack;

    public final FrameLayout flAdContainer;

    public final FrameLayout flContainer;

    public final AppCompatImageView ivPlay;

    public final LinearLayoutCompat layoutControls;

    public final LockableScrollView scrollView;

    public final SeekBar seekBar;

    public final TextView tvStartTime;

    public final TextView tvEndTime;

    public final AppCompatTextView tvTitle;

    /**
     * The constructor takes thirteen positional parameters, several sharing a type: two
     * FrameLayouts, two TextViews and two AppCompatImageViews. The argument order must match the
     * field list exactly, or widgets end up swapped with no compile error.
     */
    public NoiseEditorBinding(ConstraintLayout rootView,
            AudioSeekbarRemoveNoisePreview noisePreview, BigNativeTemplate nativeAdView,
            AppCompatImageView ivBack, FrameLayout flAdContainer,
            FrameLayout flContainer, AppCompatImageView ivPlay,
            LinearLayoutCompat layoutControls, LockableScrollView scrollView,
            SeekBar seekBar, TextView tvStartTime, TextView tvEndTime,
            AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.noisePreview = noisePreview;
        this.nativeAdView = nativeAdView;
        this.ivBack = ivBack;
        this.flAdContainer = flAdContainer;
        this.flContainer = flContainer;
        this.ivPlay = ivPlay;
        this.layoutControls = layoutControls;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
