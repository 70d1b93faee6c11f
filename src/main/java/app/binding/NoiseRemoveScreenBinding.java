/*
 * Binds the activity_noise_remove_screen layout: header icons, an ad frame, a preview frame, play,
 * pause and mute icons, a seek bar with time labels, and an AudioSeekbarRemoveNoisePreview. Both
 * inflate overloads end in bind. bind resolves sixteen views into final fields through the
 * constructor, then fourteen more into public mutable fields. Every lookup goes through find,
 * which throws a NullPointerException naming the first id the layout lacks, so bind returns a
 * binding only when all thirty views exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.videovoicechanger.valsavia.ui.removenoise.customview.AudioSeekbarRemoveNoisePreview;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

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

    // The trim controls AudioRemoveNoiseActivity also looks up; bind() sets them after the
    // constructor.
    public TextView btnExport;
    public AppCompatImageView btnInfo;
    public AppCompatImageView btnClose;
    public AppCompatImageView btnToggle;
    public AppCompatImageView btnStartTimeDown;
    public AppCompatImageView btnStartTimeUp;
    public AppCompatImageView btnEndTimeDown;
    public AppCompatImageView btnEndTimeUp;
    public AudioSeekbarRemoveNoisePreview videoTrimmer;
    public TextView tvWarning;
    public TextView tvSeekBarStartTime;
    public TextView tvSeekBarEndTime;
    public TextView tvStartTime;
    public TextView tvEndTime;

    /**
     * The fourteen mutable fields are left null here. A binding built directly with this
     * constructor, rather than through bind, has them unset until a caller assigns them.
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

    /**
     * There is no parent and no attachment, so the root carries no LayoutParams until it is added
     * to a container.
     */
    public static NoiseRemoveScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, supplies LayoutParams for the root. Attachment happens afterwards
     * through addView, and bind runs on the same root either way. If attachToParent is true and
     * parent is null, addView fails with NullPointerException.
     */
    public static NoiseRemoveScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_noise_remove_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static NoiseRemoveScreenBinding bind(View rootView) {
        // Java evaluates arguments left to right. The ConstraintLayout cast therefore runs first,
        // so a wrong root type fails with ClassCastException before any lookup. The sixteen
        // lookups then run in the listed order, before any of the later fourteen, and the first
        // missing id in that sequence is the one reported.
        NoiseRemoveScreenBinding b = new NoiseRemoveScreenBinding((ConstraintLayout) rootView,
                find(rootView, R.id.btnBack), find(rootView, R.id.btnReset),
                find(rootView, R.id.btnSave), find(rootView, R.id.flAdContainer),
                find(rootView, R.id.flPreview), find(rootView, R.id.ivPlay),
                find(rootView, R.id.ivPause), find(rootView, R.id.ivMute),
                find(rootView, R.id.layoutControls), find(rootView, R.id.seekBar),
                find(rootView, R.id.tvCurrentTime), find(rootView, R.id.tvDuration),
                find(rootView, R.id.tvTotalTime), find(rootView, R.id.tvLabelStart),
                find(rootView, R.id.tvLabelEnd), find(rootView, R.id.noisePreview));
        // These assignments run only after construction succeeded. If one of them throws, the
        // partly filled b is dropped and never returned.
        b.btnExport = find(rootView, R.id.btnExport);
        b.btnInfo = find(rootView, R.id.btnInfo);
        b.btnClose = find(rootView, R.id.btnClose);
        b.btnToggle = find(rootView, R.id.btnToggle);
        b.btnStartTimeDown = find(rootView, R.id.btnStartTimeDown);
        b.btnStartTimeUp = find(rootView, R.id.btnStartTimeUp);
        b.btnEndTimeDown = find(rootView, R.id.btnEndTimeDown);
        b.btnEndTimeUp = find(rootView, R.id.btnEndTimeUp);
        b.videoTrimmer = find(rootView, R.id.videoTrimmer);
        b.tvWarning = find(rootView, R.id.tvWarning);
        b.tvSeekBarStartTime = find(rootView, R.id.tvSeekBarStartTime);
        b.tvSeekBarEndTime = find(rootView, R.id.tvSeekBarEndTime);
        b.tvStartTime = find(rootView, R.id.tvStartTime);
        b.tvEndTime = find(rootView, R.id.tvEndTime);
        return b;
    }

    /**
     * V is inferred from the caller's target type, for example TextView for b.tvWarning. The cast
     * is unchecked, so a view of another class fails with ClassCastException at the call site, not
     * inside find.
     */
    private static <V extends View> V find(View rootView, int id) {
        V view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the package:type/entry form, so the message names the layout
            // id instead of a bare integer.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
