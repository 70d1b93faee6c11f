/*
 * Binds the cut-video screen's views once the layout is inflated, including the trim controls, the
 * trimmer view and five included areas, each wrapped in its own binding. bind looks up every child
 * by id and leaves the labeled block at the first one not found, then throws with its resource
 * name. If all are found, it builds the binding instead. inflate creates the layout unattached and
 * passes it to bind, and getRoot returns that same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.videovoicechanger.valsavia.ui.cutvideo.customview.SeekbarCutVideo;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the activity_cut_video views: the cut-audio controls plus the video player item.
 */
public final class ActivityCutVideoBinding implements ViewBinding {
    /**
     * bind casts the given view to ConstraintLayout, so a layout whose root is another type fails
     * there with ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    public final LinearLayoutCompat btnEndTime;
    public final AppCompatImageView btnEndTimeDown;
    public final AppCompatImageView btnEndTimeUp;
    public final FrameLayout btnNext;
    public final LinearLayoutCompat btnStartTime;
    public final AppCompatImageView btnStartTimeDown;
    public final AppCompatImageView btnStartTimeUp;
    /**
     * Typed as ShimmerLayoutBinding, the type that BannerAdConfigUseCase.loadShowBannerAd takes
     * for a screen's banner slot.
     */
    public final ShimmerLayoutBinding layoutBanner;
    public final LayoutErrorBinding layoutError;
    public final LayoutExportingBinding layoutExport;
    public final LayoutLoadingBinding layoutLoading;
    /**
     * Despite the field name, the preview area is bound as AudioPlayerItemBinding, so its children
     * are those of that item layout.
     */
    public final AudioPlayerItemBinding layoutPreviewVideo;
    public final AppCompatTextView tvEndTime;
    public final AppCompatTextView tvNext;
    public final AppCompatTextView tvStartTime;
    /**
     * The trimmer is a custom view class; a layout that puts another class under this id fails the
     * cast in bind.
     */
    public final SeekbarCutVideo videoTrimmer;

    /**
     * Private: instances come only from bind, which has checked every view first, so no field is
     * null.
     */
    private ActivityCutVideoBinding(ConstraintLayout rootView, AppCompatImageView btnBack,
            LinearLayoutCompat btnEndTime, AppCompatImageView btnEndTimeDown,
            AppCompatImageView btnEndTimeUp, FrameLayout btnNext, LinearLayoutCompat btnStartTime,
            AppCompatImageView btnStartTimeDown, AppCompatImageView btnStartTimeUp,
            ShimmerLayoutBinding layoutBanner, LayoutErrorBinding layoutError,
            LayoutExportingBinding layoutExport, LayoutLoadingBinding layoutLoading, AudioPlayerItemBinding layoutPreviewVideo,
            AppCompatTextView tvEndTime, AppCompatTextView tvNext, AppCompatTextView tvStartTime,
            SeekbarCutVideo videoTrimmer) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnEndTime = btnEndTime;
        this.btnEndTimeDown = btnEndTimeDown;
        this.btnEndTimeUp = btnEndTimeUp;
        this.btnNext = btnNext;
        this.btnStartTime = btnStartTime;
        this.btnStartTimeDown = btnStartTimeDown;
        this.btnStartTimeUp = btnStartTimeUp;
        this.layoutBanner = layoutBanner;
        this.layoutError = layoutError;
        this.layoutExport = layoutExport;
        this.layoutLoading = layoutLoading;
        this.layoutPreviewVideo = layoutPreviewVideo;
        this.tvEndTime = tvEndTime;
        this.tvNext = tvNext;
        this.tvStartTime = tvStartTime;
        this.videoTrimmer = videoTrimmer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With a null parent and attachToRoot false, no LayoutParams are made for the root, and the
     * caller attaches it.
     */
    public static ActivityCutVideoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_cut_video, null, false));
    }

    /**
     * Every view is required; the first missing one is named by resource in the exception. The
     * included areas are wrapped in their own bindings.
     */
    public static ActivityCutVideoBinding bind(View rootView) {
        // id is set before each lookup, so after a break it still names the view that was not
        // found.
        int id;
        // Any break skips the return below and lands on the exception.
        missingId: {
            id = R.id.btnBack;
            // The lookup's type is inferred from the variable, so a view of another class under
            // this id fails here with ClassCastException.
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.btnEndTime;
            LinearLayoutCompat btnEndTime = ViewBindings.findChildViewById(rootView, id);
            if (btnEndTime == null) break missingId;
            id = R.id.btnEndTimeDown;
            AppCompatImageView btnEndTimeDown = ViewBindings.findChildViewById(rootView, id);
            if (btnEndTimeDown == null) break missingId;
            id = R.id.btnEndTimeUp;
            AppCompatImageView btnEndTimeUp = ViewBindings.findChildViewById(rootView, id);
            if (btnEndTimeUp == null) break missingId;
            id = R.id.btnNext;
            FrameLayout btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) break missingId;
            id = R.id.btnStartTime;
            LinearLayoutCompat btnStartTime = ViewBindings.findChildViewById(rootView, id);
            if (btnStartTime == null) break missingId;
            id = R.id.btnStartTimeDown;
            AppCompatImageView btnStartTimeDown = ViewBindings.findChildViewById(rootView, id);
            if (btnStartTimeDown == null) break missingId;
            id = R.id.btnStartTimeUp;
            AppCompatImageView btnStartTimeUp = ViewBindings.findChildViewById(rootView, id);
            if (btnStartTimeUp == null) break missingId;
            id = R.id.layoutBanner;
            // Included layouts are found as plain Views and are wrapped only after all 17 lookups
            // succeed.
            View layoutBanner = ViewBindings.findChildViewById(rootView, id);
            if (layoutBanner == null) break missingId;
            id = R.id.layoutError;
            View layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) break missingId;
            id = R.id.layoutExport;
            View layoutExport = ViewBindings.findChildViewById(rootView, id);
            if (layoutExport == null) break missingId;
            id = R.id.layoutLoading;
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) break missingId;
            id = R.id.layoutPreviewVideo;
            View layoutPreviewVideo = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreviewVideo == null) break missingId;
            id = R.id.tvEndTime;
            AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) break missingId;
            id = R.id.tvNext;
            AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) break missingId;
            id = R.id.tvStartTime;
            AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) break missingId;
            id = R.id.videoTrimmer;
            SeekbarCutVideo videoTrimmer = ViewBindings.findChildViewById(rootView, id);
            if (videoTrimmer == null) break missingId;
            // Reached only when every lookup found a view. The argument order must match the
            // constructor's parameter order, because several neighbouring parameters share a type
            // and a swap would still compile.
            return new ActivityCutVideoBinding((ConstraintLayout) rootView, btnBack, btnEndTime,
                    btnEndTimeDown, btnEndTimeUp, btnNext, btnStartTime, btnStartTimeDown,
                    btnStartTimeUp, ShimmerLayoutBinding.bind(layoutBanner),
                    LayoutErrorBinding.bind(layoutError),
                    LayoutExportingBinding.bind(layoutExport), LayoutLoadingBinding.bind(layoutLoading),
                    AudioPlayerItemBinding.bind(layoutPreviewVideo), tvEndTime, tvNext, tvStartTime,
                    videoTrimmer);
        }
        // getResourceName gives the package:type/entry form, so the message names the view, for
        // example with a name ending in id/btnNext.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns a partly filled binding; a missing view always ends in this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
