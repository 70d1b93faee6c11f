/*
 * Wraps the root of activity_video_remove_noise with sixteen final fields, among them two
 * SeekBars, a SurfaceView, a VideoSeekbarRemoveNoisePreview and a nested ShimmerLayoutBinding. The
 * inflate overloads produce the root and pass it to bind. bind checks each ID in a fixed order and
 * builds the object only when all exist; otherwise it throws a NullPointerException naming the
 * first absent ID. layoutAd is the one field not taken straight from a lookup: its view is found
 * first, then wrapped by ShimmerLayoutBinding.bind before the remaining lookups run.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.videovoicechanger.valsavia.ui.removenoise.customview.VideoSeekbarRemoveNoisePreview;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_video_remove_noise layout.
 */
public final class VideoRemoveNoiseBinding implements ViewBinding {
    /**
     * getRoot returns this with its concrete type; bind casts the supplied root to it, so the
     * layout's top element must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final AppCompatImageView btnClose;

    public final TextView btnExport;

    public final AppCompatImageView btnInfo;

    public final AppCompatImageView btnPlay;

    public final AppCompatImageView btnToggle;

    /**
     * Stored as a nested binding; bind keeps the raw layoutAd view in no field of this class.
     */
    public final ShimmerLayoutBinding layoutAd;

    public final LinearLayout layoutRemoveItem;

    /**
     * Typed as SeekBar, so the element under this ID must be a SeekBar or the lookup in bind
     * throws ClassCastException.
     */
    public final SeekBar progressBar;

    public final SeekBar seekBar;

    public final VideoSeekbarRemoveNoisePreview seekbarVideo;

    public final View slider;

    public final SurfaceView surfaceView;

    public final TextView tvSeekBarEndTime;

    public final TextView tvSeekBarStartTime;

    public final TextView tvWarning;

    public final FrameLayout videoView;

    /**
     * Takes the views as given; only bind guarantees that none of them is null.
     */
    public VideoRemoveNoiseBinding(ConstraintLayout rootView, AppCompatImageView btnClose, TextView btnExport, AppCompatImageView btnInfo, AppCompatImageView btnPlay, AppCompatImageView btnToggle, ShimmerLayoutBinding layoutAd, LinearLayout layoutRemoveItem, SeekBar progressBar, SeekBar seekBar, VideoSeekbarRemoveNoisePreview seekbarVideo, View slider, SurfaceView surfaceView, TextView tvSeekBarEndTime, TextView tvSeekBarStartTime, TextView tvWarning, FrameLayout videoView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnExport = btnExport;
        this.btnInfo = btnInfo;
        this.btnPlay = btnPlay;
        this.btnToggle = btnToggle;
        this.layoutAd = layoutAd;
        this.layoutRemoveItem = layoutRemoveItem;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.seekbarVideo = seekbarVideo;
        this.slider = slider;
        this.surfaceView = surfaceView;
        this.tvSeekBarEndTime = tvSeekBarEndTime;
        this.tvSeekBarStartTime = tvSeekBarStartTime;
        this.tvWarning = tvWarning;
        this.videoView = videoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VideoRemoveNoiseBinding inflate(LayoutInflater inflater) {
        // A null parent and false mean the addView branch below is never taken from this overload.
        return inflate(inflater, null, false);
    }

    public static VideoRemoveNoiseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // returning the root itself, which is the view bind must search.
        View root = inflater.inflate(R.layout.activity_video_remove_noise, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static VideoRemoveNoiseBinding bind(View rootView) {
        // Set before each search, so after a break it names the ID that failed.
        int id;
        missingId: {
            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnExport;
            TextView btnExport = ViewBindings.findChildViewById(rootView, id);
            if (btnExport == null) {
                break missingId;
            }

            id = R.id.btnInfo;
            AppCompatImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }

            id = R.id.btnPlay;
            AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btnToggle;
            AppCompatImageView btnToggle = ViewBindings.findChildViewById(rootView, id);
            if (btnToggle == null) {
                break missingId;
            }

            id = R.id.layoutAd;
            // Fetched as a plain View, since only ShimmerLayoutBinding.bind consumes it.
            View layoutAdView = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdView == null) {
                break missingId;
            }
            // Runs before the later lookups, so any exception from this nested bind surfaces even
            // when a later ID such as videoView is also missing.
            ShimmerLayoutBinding layoutAd = ShimmerLayoutBinding.bind(layoutAdView);

            id = R.id.layoutRemoveItem;
            LinearLayout layoutRemoveItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutRemoveItem == null) {
                break missingId;
            }

            id = R.id.progressBar;
            SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.seekbarVideo;
            // The generic return takes its type from this variable, so the element under
            // seekbarVideo must be a VideoSeekbarRemoveNoisePreview or ClassCastException is
            // thrown.
            VideoSeekbarRemoveNoisePreview seekbarVideo = ViewBindings.findChildViewById(rootView, id);
            if (seekbarVideo == null) {
                break missingId;
            }

            id = R.id.slider;
            View slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.surfaceView;
            SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.tvSeekBarEndTime;
            TextView tvSeekBarEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekBarEndTime == null) {
                break missingId;
            }

            id = R.id.tvSeekBarStartTime;
            TextView tvSeekBarStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekBarStartTime == null) {
                break missingId;
            }

            id = R.id.tvWarning;
            TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvWarning == null) {
                break missingId;
            }

            id = R.id.videoView;
            FrameLayout videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups and the nested bind have succeeded.
            return new VideoRemoveNoiseBinding((ConstraintLayout) rootView, btnClose, btnExport, btnInfo, btnPlay, btnToggle, layoutAd, layoutRemoveItem, progressBar, seekBar, seekbarVideo, slider, surfaceView, tvSeekBarEndTime, tvSeekBarStartTime, tvWarning, videoView);
        }
        // For instance, a layout lacking tvWarning passes the fourteen earlier checks and leaves
        // id at R.id.tvWarning, giving a message that ends with ":id/tvWarning".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
