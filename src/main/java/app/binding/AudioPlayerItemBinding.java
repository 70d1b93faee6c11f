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

import util.ViewFinder;

/**
 * Holds the views of one audio player row. layoutPlayer and rootView are the same object: the root
 * passed to bind.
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

    public final StyledPlayerView playerView;

    public final ProgressBar progress;

    public final SeekBar seekBar;

    public final TextView tvEndTime;

    public final TextView tvStartTime;

    public AudioPlayerItemBinding(ConstraintLayout rootView,
            FrameLayout btnChangeConfig, AppCompatImageView btnClose,
            AppCompatImageView btnRemove, AppCompatImageView btnShare,
            CardView btnToggle, AppCompatImageView ivExpandPreview,
            AppCompatImageView ivToggle, ConstraintLayout layoutController,
            ConstraintLayout layoutHeader, ConstraintLayout layoutPlayer,
            StyledPlayerView playerView, ProgressBar progress,
            SeekBar seekBar, TextView tvEndTime, TextView tvStartTime) {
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
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks up the children in declaration order and stops at the first missing one. The exception
     * names that view's resource, for example the name of btnClose if btnClose is absent. rootView
     * must be a ConstraintLayout.
     */
    public static AudioPlayerItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnChangeConfig;
            FrameLayout btnChangeConfig = (FrameLayout) ViewFinder.findChildViewById(R.id.btnChangeConfig, rootView);
            if (btnChangeConfig == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatImageView btnClose = (AppCompatImageView) ViewFinder.findChildViewById(R.id.btnClose, rootView);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnRemove;
            AppCompatImageView btnRemove = (AppCompatImageView) ViewFinder.findChildViewById(R.id.btnRemove, rootView);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.btnShare;
            AppCompatImageView btnShare = (AppCompatImageView) ViewFinder.findChildViewById(R.id.btnShare, rootView);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnToggle;
            CardView btnToggle = (CardView) ViewFinder.findChildViewById(R.id.btnToggle, rootView);
            if (btnToggle == null) {
                break missingId;
            }

            id = R.id.ivExpandPreview;
            AppCompatImageView ivExpandPreview = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivExpandPreview, rootView);
            if (ivExpandPreview == null) {
                break missingId;
            }

            id = R.id.ivToggle;
            AppCompatImageView ivToggle = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivToggle, rootView);
            if (ivToggle == null) {
                break missingId;
            }

            id = R.id.layoutController;
            ConstraintLayout layoutController = (ConstraintLayout) ViewFinder.findChildViewById(R.id.layoutController, rootView);
            if (layoutController == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            ConstraintLayout layoutHeader = (ConstraintLayout) ViewFinder.findChildViewById(R.id.layoutHeader, rootView);
            if (layoutHeader == null) {
                break missingId;
            }

            // layoutPlayer is the root itself rather than a child lookup, so it is never null here
            // and has no missing-ID check.
            ConstraintLayout layoutPlayer = (ConstraintLayout) rootView;

            id = R.id.playerView;
            StyledPlayerView playerView = (StyledPlayerView) ViewFinder.findChildViewById(R.id.playerView, rootView);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewFinder.findChildViewById(R.id.progress, rootView);
            if (progress == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) ViewFinder.findChildViewById(R.id.seekBar, rootView);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            TextView tvEndTime = (TextView) ViewFinder.findChildViewById(R.id.tvEndTime, rootView);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView tvStartTime = (TextView) ViewFinder.findChildViewById(R.id.tvStartTime, rootView);
            if (tvStartTime == null) {
                break missingId;
            }

            // layoutPlayer is passed twice: once as rootView and once as the layoutPlayer field.
            return new AudioPlayerItemBinding(layoutPlayer, btnChangeConfig, btnClose,
                    btnRemove, btnShare, btnToggle, ivExpandPreview, ivToggle, layoutController,
                    layoutHeader, layoutPlayer, playerView, progress, seekBar, tvEndTime,
                    tvStartTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
