/*
 * Gives typed access to the views of activity_preview_audio, including the banner slot wrapped by
 * ShimmerLayoutBinding. Both inflate overloads inflate without attaching, add the root to parent
 * themselves when asked, and pass the root to bind(). bind() resolves eleven views in a fixed
 * order and builds the binding. It then resolves three more views into the non-final fields,
 * throwing on the first id it cannot find. A binding made directly through the public constructor
 * skips that second step, so btnForward, btnRewind and btnMore stay null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_preview_audio layout.
 */
public final class ActivityPreviewAudioBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView btnBack;

    public final AppCompatImageView btnToggle;

    public final TextView currentTime;

    public final AppCompatImageView imgAudio;

    public final AppCompatImageView ivThumbnail;

    /**
     * Wraps the subtree found under layoutBanner. It is built by ShimmerLayoutBinding.bind on that
     * child view, not on the root.
     */
    public final ShimmerLayoutBinding layoutBanner;

    public final ProgressBar progressBar;

    public final SeekBar seekBar;

    public final TextView tvAudioName;

    public final TextView tvEndTime;

    public final TextView tvStartTime;

    // The seek-step and menu buttons PreviewAudioActivity also uses; bind() sets them after the
    // constructor.
    public AppCompatImageView btnForward;

    public AppCompatImageView btnRewind;

    public AppCompatImageView btnMore;

    /**
     * Takes every final view in declaration order. Several parameters share a type, so swapped
     * arguments still compile and bind the wrong views.
     */
    public ActivityPreviewAudioBinding(ConstraintLayout rootView, AppCompatImageView btnBack, AppCompatImageView btnToggle, TextView currentTime, AppCompatImageView imgAudio, AppCompatImageView ivThumbnail, ShimmerLayoutBinding layoutBanner, ProgressBar progressBar, SeekBar seekBar, TextView tvAudioName, TextView tvEndTime, TextView tvStartTime) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnToggle = btnToggle;
        this.currentTime = currentTime;
        this.imgAudio = imgAudio;
        this.ivThumbnail = ivThumbnail;
        this.layoutBanner = layoutBanner;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.tvAudioName = tvAudioName;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPreviewAudioBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must add getRoot() to its
        // container or window.
        return inflate(inflater, null, false);
    }

    public static ActivityPreviewAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root rather than parent,
        // while parent still supplies layout params. The step below then attaches it by hand.
        // Passing attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_preview_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static ActivityPreviewAudioBinding bind(View rootView) {
        int id;
        // Lookups run in field order, so when several views are missing the exception names the
        // earliest one. For example, a tree without btnToggle and seekBar reports btnToggle.
        missingId: {
            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnToggle;
            AppCompatImageView btnToggle = ViewBindings.findChildViewById(rootView, id);
            if (btnToggle == null) {
                break missingId;
            }

            id = R.id.currentTime;
            TextView currentTime = ViewBindings.findChildViewById(rootView, id);
            if (currentTime == null) {
                break missingId;
            }

            id = R.id.imgAudio;
            AppCompatImageView imgAudio = ViewBindings.findChildViewById(rootView, id);
            if (imgAudio == null) {
                break missingId;
            }

            id = R.id.ivThumbnail;
            AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.layoutBanner;
            View layoutBannerView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBannerView == null) {
                break missingId;
            }
            // This runs before the remaining lookups, so anything it throws propagates instead of
            // the missing-view message.
            ShimmerLayoutBinding layoutBanner = ShimmerLayoutBinding.bind(layoutBannerView);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tvAudioName;
            TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioName == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // The binding is built before the last three lookups because those views go into its
            // non-final fields. If one is missing, this instance is dropped and the throw below
            // runs instead.
            ActivityPreviewAudioBinding binding = new ActivityPreviewAudioBinding((ConstraintLayout) rootView, btnBack, btnToggle, currentTime, imgAudio, ivThumbnail, layoutBanner, progressBar, seekBar, tvAudioName, tvEndTime, tvStartTime);
            id = R.id.btnForward;
            binding.btnForward = ViewBindings.findChildViewById(rootView, id);
            if (binding.btnForward == null) {
                break missingId;
            }
            id = R.id.btnRewind;
            binding.btnRewind = ViewBindings.findChildViewById(rootView, id);
            if (binding.btnRewind == null) {
                break missingId;
            }
            id = R.id.btnMore;
            binding.btnMore = ViewBindings.findChildViewById(rootView, id);
            if (binding.btnMore == null) {
                break missingId;
            }
            return binding;
        }
        // id still holds the last id tried, which after any break is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
