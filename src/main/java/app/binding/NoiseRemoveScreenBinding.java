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

import com.torvozo.videovoicechanger.valsavia.ui.removenoise.customview.AudioSeekbarRemoveNoisePreview;

/**
 * Holds the noise removal screen: playback, pause and mute icons, the seek bar and time labels,
 * the preview and the ad container. It is built only through the constructor.
 */
public final class NoiseRemoveScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView btnBack;

    public final AppCompatImageView btnReset;

    public final AppCompatImageView btnSave;

    public final FrameLayout flAdContainer;

    public final FrameLayout flPreview;

    public final AppCompatImageView ivPlay;

    public final AppCompatImageView ivPause;

    public final AppCompatImageView ivMute;

    public final LinearLayoutCompat layoutControls;

    public final SeekBar seekBar;

    public final AppCompatTextView tvCurrentTime;

    public final TextView tvDuration;

    public final TextView tvTotalTime;

    public final AppCompatTextView tvLabelStart;

    public final AppCompatTextView tvLabelEnd;

    public final AudioSeekbarRemoveNoisePreview noisePreview;

    /**
     * Many arguments share a type (seven AppCompatImageView-like or text views), so the argument
     * order must follow the fields exactly; a swap compiles without error.
     */
    public NoiseRemoveScreenBinding(ConstraintLayout rootView,
            AppCompatImageView btnBack, AppCompatImageView btnReset,
            AppCompatImageView btnSave, FrameLayout flAdContainer,
            FrameLayout flPreview, AppCompatImageView ivPlay,
            AppCompatImageView ivPause, AppCompatImageView ivMute,
            LinearLayoutCompat layoutControls, SeekBar seekBar,
            AppCompatTextView tvCurrentTime, TextView tvDuration,
            TextView tvTotalTime, AppCompatTextView tvLabelStart,
            AppCompatTextView tvLabelEnd, AudioSeekbarRemoveNoisePreview noisePreview) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnReset = btnReset;
        this.btnSave = btnSave;
        this.flAdContainer = flAdContainer;
        this.flPreview = flPreview;
        this.ivPlay = ivPlay;
        this.ivPause = ivPause;
        this.ivMute = ivMute;
        this.layoutControls = layoutControls;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.tvTotalTime = tvTotalTime;
        this.tvLabelStart = tvLabelStart;
        this.tvLabelEnd = tvLabelEnd;
        this.noisePreview = noisePreview;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
