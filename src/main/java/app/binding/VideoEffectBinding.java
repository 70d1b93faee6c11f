/*
 * Wraps activity_video_effect. bind collects twenty-three descendant IDs through findAll and
 * assigns each found view to a mutable field by position. The last three go to nested bindings.
 * findAll is shared with the nested LoadingBinding, so both follow one rule: throw a
 * NullPointerException naming the first ID in array order that is not found, before any field is
 * set. Correctness rests on each ids array staying in step with the indexes used to read its
 * result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_video_effect layout.
 */
public final class VideoEffectBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Non-final because bind fills them after construction; a VideoEffectBinding built directly
     * through the constructor leaves all of these null.
     */
    public AppCompatImageView btnBack;
    public TextView btnExport;
    public View layoutHeader;
    public Guideline lineCenter;
    public StyledPlayerView playerView;
    public ImageView ivPreview;
    public ProgressBar layoutProgress;
    public AppCompatImageView btnToggle;
    public TextView tvStartTime;
    public SeekBar seekBar;
    public TextView tvEndTime;
    public FrameLayout btnFullScreen;
    public AppCompatImageView imgFullScreen;
    public View tabLayout;
    public AppCompatImageView imgEffect;
    public TextView btnChangeVoiceTab;
    public AppCompatImageView imgAmbient;
    public TextView btnAmbientSound;
    public FrameLayout fragmentEffect;
    public FrameLayout fragmentAmbientSound;
    public ShimmerLayoutBinding layoutBanner;
    public LayoutErrorBinding layoutError;
    public LoadingBinding layoutLoading;

    public VideoEffectBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VideoEffectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoEffectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static VideoEffectBinding bind(View rootView) {
        // The position of each ID here is the index read below. Inserting an ID at position 3, for
        // instance, shifts lineCenter to v[4], so v[3] is no longer a Guideline and its cast
        // throws ClassCastException.
        int[] ids = {R.id.btnBack, R.id.btnExport, R.id.layoutHeader, R.id.lineCenter, R.id.playerView,
                R.id.ivPreview, R.id.layoutProgress, R.id.btnToggle, R.id.tvStartTime, R.id.seekBar,
                R.id.tvEndTime, R.id.btnFullScreen, R.id.imgFullScreen, R.id.tabLayout, R.id.imgEffect,
                R.id.btnChangeVoiceTab, R.id.imgAmbient, R.id.btnAmbientSound, R.id.fragmentEffect,
                R.id.fragmentAmbientSound, R.id.layoutBanner, R.id.layoutError, R.id.layoutLoading};
        // Either every view is found or this throws, so the casts below never see null.
        View[] v = findAll(rootView, ids);
        VideoEffectBinding binding = new VideoEffectBinding((ConstraintLayout) rootView);
        binding.btnBack = (AppCompatImageView) v[0];
        binding.btnExport = (TextView) v[1];
        // layoutHeader and tabLayout are kept as plain View, so a misaligned index would go
        // uncaught by a cast for these two.
        binding.layoutHeader = v[2];
        binding.lineCenter = (Guideline) v[3];
        binding.playerView = (StyledPlayerView) v[4];
        binding.ivPreview = (ImageView) v[5];
        binding.layoutProgress = (ProgressBar) v[6];
        binding.btnToggle = (AppCompatImageView) v[7];
        binding.tvStartTime = (TextView) v[8];
        binding.seekBar = (SeekBar) v[9];
        binding.tvEndTime = (TextView) v[10];
        binding.btnFullScreen = (FrameLayout) v[11];
        binding.imgFullScreen = (AppCompatImageView) v[12];
        binding.tabLayout = v[13];
        binding.imgEffect = (AppCompatImageView) v[14];
        binding.btnChangeVoiceTab = (TextView) v[15];
        binding.imgAmbient = (AppCompatImageView) v[16];
        binding.btnAmbientSound = (TextView) v[17];
        binding.fragmentEffect = (FrameLayout) v[18];
        binding.fragmentAmbientSound = (FrameLayout) v[19];
        // The last three entries are passed whole to nested bindings; LoadingBinding.bind, for
        // one, runs a second findAll inside v[22].
        binding.layoutBanner = ShimmerLayoutBinding.bind(v[20]);
        binding.layoutError = LayoutErrorBinding.bind(v[21]);
        binding.layoutLoading = LoadingBinding.bind(v[22]);
        return binding;
    }

    /**
     * Returns the views in the same order as ids, and an empty ids array yields an empty array.
     * The search stops at the first absent ID, so later IDs are never looked up.
     */
    static View[] findAll(View rootView, int[] ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message carries the ID's package:type/entry name; for example, it ends in
                // ":id/tvPercent" when that child of the loading cover is absent.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return views;
    }

    /**
     * The layout_video_loading cover: progress of the audio extraction with a cancel button, and
     * the yes/no row that confirms cancelling.
     */
    public static final class LoadingBinding implements ViewBinding {
        public final ConstraintLayout rootView;
        public final View layoutContent;
        public final TextView tvPercent;
        public final TextView btnCancel;
        public final View layoutConfirm;
        public final TextView btnYes;
        public final TextView btnNo;

        /**
         * v must come from findAll with the ids in LoadingBinding.bind, in that order: index 1 is
         * tvPercent, 4 is btnYes, 5 is btnNo.
         */
        LoadingBinding(ConstraintLayout rootView, View[] v) {
            this.rootView = rootView;
            this.layoutContent = v[0];
            this.tvPercent = (TextView) v[1];
            this.btnCancel = (TextView) v[2];
            this.layoutConfirm = v[3];
            this.btnYes = (TextView) v[4];
            this.btnNo = (TextView) v[5];
        }

        @Override
        public ConstraintLayout getRoot() {
            return rootView;
        }

        public static LoadingBinding bind(View rootView) {
            int[] ids = {R.id.layoutContent, R.id.tvPercent, R.id.btnCancel, R.id.layoutConfirm, R.id.btnYes, R.id.btnNo};
            // The search runs only within this sub-root, so views with the same ID elsewhere in
            // the activity layout are not picked up.
            return new LoadingBinding((ConstraintLayout) rootView, findAll(rootView, ids));
        }
    }
}
