/*
 * Gives the remove-noise screen typed access to eleven required children of the
 * activity_audio_remove_noise tree. These include a SeekBar with start and end time labels, an
 * AudioSeekbarRemoveNoisePreview and a BigNativeTemplate. inflate builds the tree and always hands
 * it to bind, which checks each id in the same order as the fields. The outcome is a complete
 * binding or an exception, so a binding with a null view field can never be created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.videovoicechanger.valsavia.base.ads.native_ad.BigNativeTemplate;
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.customview.AudioSeekbarRemoveNoisePreview;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_audio_remove_noise layout (AudioRemoveNoise2Activity).
 */
public final class AudioRemoveNoiseBinding implements ViewBinding {
    /**
     * Fields are declared, assigned and looked up in the same order, which keeps the constructor's
     * long positional parameter list aligned with the call at the end of bind.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnClose;
    public final TextView btnExport;
    public final AppCompatImageView btnInfo;
    public final AppCompatImageView btnToggle;
    public final TextView tvWarning;
    public final SeekBar seekBar;
    public final TextView tvSeekBarStartTime;
    public final TextView tvSeekBarEndTime;
    public final LinearLayout layoutRemoveItem;
    public final AudioSeekbarRemoveNoisePreview audioTrimmer;
    public final BigNativeTemplate bigNativeTemplate;

    public AudioRemoveNoiseBinding(ConstraintLayout rootView, AppCompatImageView btnClose, TextView btnExport, AppCompatImageView btnInfo, AppCompatImageView btnToggle, TextView tvWarning, SeekBar seekBar, TextView tvSeekBarStartTime, TextView tvSeekBarEndTime, LinearLayout layoutRemoveItem, AudioSeekbarRemoveNoisePreview audioTrimmer, BigNativeTemplate bigNativeTemplate) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnExport = btnExport;
        this.btnInfo = btnInfo;
        this.btnToggle = btnToggle;
        this.tvWarning = tvWarning;
        this.seekBar = seekBar;
        this.tvSeekBarStartTime = tvSeekBarStartTime;
        this.tvSeekBarEndTime = tvSeekBarEndTime;
        this.layoutRemoveItem = layoutRemoveItem;
        this.audioTrimmer = audioTrimmer;
        this.bigNativeTemplate = bigNativeTemplate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root gets no layout params from XML. Its params come from whatever
     * container it is later added to.
     */
    public static AudioRemoveNoiseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AudioRemoveNoiseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach. The optional addView below attaches instead, so
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_audio_remove_noise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static AudioRemoveNoiseBinding bind(View rootView) {
        int id;
        // A null from any lookup jumps past the return and skips the remaining lookups. Custom
        // classes such as AudioSeekbarRemoveNoisePreview and BigNativeTemplate are found the same
        // way, with the generic result cast to the declared type by the assignment.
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

            id = R.id.btnToggle;
            AppCompatImageView btnToggle = ViewBindings.findChildViewById(rootView, id);
            if (btnToggle == null) {
                break missingId;
            }

            id = R.id.tvWarning;
            TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvWarning == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tvSeekBarStartTime;
            TextView tvSeekBarStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekBarStartTime == null) {
                break missingId;
            }

            id = R.id.tvSeekBarEndTime;
            TextView tvSeekBarEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekBarEndTime == null) {
                break missingId;
            }

            id = R.id.layoutRemoveItem;
            LinearLayout layoutRemoveItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutRemoveItem == null) {
                break missingId;
            }

            id = R.id.audioTrimmer;
            AudioSeekbarRemoveNoisePreview audioTrimmer = ViewBindings.findChildViewById(rootView, id);
            if (audioTrimmer == null) {
                break missingId;
            }

            // bigNativeTemplate is checked last. A layout lacking both it and btnClose therefore
            // reports only btnClose.
            id = R.id.bigNativeTemplate;
            BigNativeTemplate bigNativeTemplate = ViewBindings.findChildViewById(rootView, id);
            if (bigNativeTemplate == null) {
                break missingId;
            }

            // This runs only when all eleven lookups succeeded. The root must be a
            // ConstraintLayout or this cast throws ClassCastException.
            return new AudioRemoveNoiseBinding((ConstraintLayout) rootView, btnClose, btnExport, btnInfo, btnToggle, tvWarning, seekBar, tvSeekBarStartTime, tvSeekBarEndTime, layoutRemoveItem, audioTrimmer, bigNativeTemplate);
        }
        // The numeric id is resolved to its package:id/name form so the exception names the view
        // that failed, for example package:id/seekBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
