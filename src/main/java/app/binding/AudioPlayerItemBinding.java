/*
 * Gives typed access to a player row: header icons, an ExoPlayer StyledPlayerView, and controller
 * widgets such as the seek bar, time labels, progress bar and toggle. bind takes an already
 * inflated view and resolves sixteen children by id in a fixed order. It stops at the first
 * missing child with a NullPointerException naming it, and builds the binding only when every
 * lookup succeeds. The root view itself is exposed twice, as rootView and as layoutPlayer.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come from bind. The public constructor does no checks, so it stores whatever it is
 * passed, null included.
 */
public final class AudioPlayerItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout btnChangeConfig;

    public final AppCompatImageView btnClose;

    public final AppCompatImageView btnRemove;

    public final AppCompatImageView btnShare;

    public final CardView btnToggle;

    public final AppCompatImageView ivExpandPreview;

    public final AppCompatImageView ivToggle;

    public final ConstraintLayout layoutController;

    public final ConstraintLayout layoutHeader;

    public final ConstraintLayout layoutPlayer;

    /**
     * Only the reference is held here; this binding does not attach or configure a player on the
     * view.
     */
    public final StyledPlayerView playerView;

    public final ProgressBar progress;

    public final SeekBar seekBar;

    public final TextView tvEndTime;

    public final TextView tvStartTime;

    // The icon inside btnChangeConfig; the video player swaps it on rotation.
    public final AppCompatImageView ivChangeConfig;

    // The playback-speed button; the cut-video screen hides it.
    public final TextView btnSpeed;

    /**
     * Many parameters share a type (six AppCompatImageViews, four ConstraintLayouts, three
     * TextViews), so swapping two at a call site compiles but binds the wrong widget.
     * ivChangeConfig and btnSpeed come last, after the other views.
     */
    public AudioPlayerItemBinding(ConstraintLayout rootView,
            FrameLayout btnChangeConfig, AppCompatImageView btnClose,
            AppCompatImageView btnRemove, AppCompatImageView btnShare,
            CardView btnToggle, AppCompatImageView ivExpandPreview,
            AppCompatImageView ivToggle, ConstraintLayout layoutController,
            ConstraintLayout layoutHeader, ConstraintLayout layoutPlayer,
            StyledPlayerView playerView, ProgressBar progress,
            SeekBar seekBar, TextView tvEndTime, TextView tvStartTime,
            AppCompatImageView ivChangeConfig, TextView btnSpeed) {
        this.rootView = rootView;
        this.btnChangeConfig = btnChangeConfig;
        this.btnClose = btnClose;
        this.btnRemove = btnRemove;
        this.btnShare = btnShare;
        this.btnToggle = btnToggle;
        this.ivExpandPreview = ivExpandPreview;
        this.ivToggle = ivToggle;
        this.layoutController = layoutController;
        this.layoutHeader = layoutHeader;
        this.layoutPlayer = layoutPlayer;
        this.playerView = playerView;
        this.progress = progress;
        this.seekBar = seekBar;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.ivChangeConfig = ivChangeConfig;
        this.btnSpeed = btnSpeed;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView must be the inflated player layout with a ConstraintLayout at its top. Any other
     * root type fails with ClassCastException at the layoutPlayer cast, and only after the lookups
     * before it succeeded. id is reassigned before each lookup, so on a break it names the missing
     * view. Example: if btnToggle is absent, btnChangeConfig through btnShare are found, and the
     * block exits with id equal to R.id.btnToggle.
     */
    public static AudioPlayerItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnChangeConfig;
            // findChildViewById searches only the root's descendants and returns null when the
            // root is not a ViewGroup. A view with the right id but another class throws
            // ClassCastException here, not the NullPointerException below.
            FrameLayout btnChangeConfig = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnChangeConfig);
            if (btnChangeConfig == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btnClose);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnRemove;
            AppCompatImageView btnRemove = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btnRemove);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.btnShare;
            AppCompatImageView btnShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btnShare);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnToggle;
            CardView btnToggle = (CardView) ViewBindings.findChildViewById(rootView, R.id.btnToggle);
            if (btnToggle == null) {
                break missingId;
            }

            id = R.id.ivExpandPreview;
            AppCompatImageView ivExpandPreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivExpandPreview);
            if (ivExpandPreview == null) {
                break missingId;
            }

            id = R.id.ivToggle;
            AppCompatImageView ivToggle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivToggle);
            if (ivToggle == null) {
                break missingId;
            }

            id = R.id.layoutController;
            ConstraintLayout layoutController = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutController);
            if (layoutController == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutHeader);
            if (layoutHeader == null) {
                break missingId;
            }

            // This view is not looked up: it is the root itself, and a search of descendants would
            // never match the root's own id. id stays at R.id.layoutHeader, which cannot matter
            // because this step never breaks.
            ConstraintLayout layoutPlayer = (ConstraintLayout) rootView;

            id = R.id.playerView;
            StyledPlayerView playerView = (StyledPlayerView) ViewBindings.findChildViewById(rootView, R.id.playerView);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
            if (progress == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekBar);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEndTime);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStartTime);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.ivChangeConfig;
            AppCompatImageView ivChangeConfig = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivChangeConfig);
            if (ivChangeConfig == null) {
                break missingId;
            }

            id = R.id.btnSpeed;
            TextView btnSpeed = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnSpeed);
            if (btnSpeed == null) {
                break missingId;
            }

            // layoutPlayer is passed both as the root and as the layoutPlayer argument, so
            // getRoot() and the layoutPlayer field return the same view.
            return new AudioPlayerItemBinding(layoutPlayer, btnChangeConfig, btnClose,
                    btnRemove, btnShare, btnToggle, ivExpandPreview, ivToggle, layoutController,
                    layoutHeader, layoutPlayer, playerView, progress, seekBar, tvEndTime,
                    tvStartTime, ivChangeConfig, btnSpeed);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry name, so the message says which view of the layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
