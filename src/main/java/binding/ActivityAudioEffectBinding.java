/*
 * Binds the views of the audio-effect activity layout to typed fields. inflate loads the layout,
 * attaches it if asked, and passes the root to bind, which looks up each required child by id.
 * rootView and layoutExport are fixed in the constructor. The other views are set by bind only
 * after every lookup has succeeded, so a binding returned by bind has all of its fields filled.
 * The first missing id leaves the labeled block and is reported by its resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.LayoutExportingBinding;
import app.binding.LayoutLoadingBinding;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_audio_effect layout.
 */
public final class ActivityAudioEffectBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LayoutExportingBinding layoutExport;

    // The effect screen's own views; the effect and ambient fragments go into the two frames.
    public AppCompatImageView imgEffect;
    public SeekBar seekBar;
    public TextView tvCurrentTime;
    public Button btnPlay;
    public Button btnExport;
    public Button btnRemoveNoise;
    public TextView tabEffect;
    public TextView tabAmbientSound;
    public FrameLayout layoutEffect;
    public FrameLayout layoutAmbientSound;
    public LayoutLoadingBinding layoutLoading;

    public ActivityAudioEffectBinding(ConstraintLayout rootView, LayoutExportingBinding layoutExport) {
        this.rootView = rootView;
        this.layoutExport = layoutExport;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAudioEffectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAudioEffectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so root is the inflated
        // layout itself and never the parent. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_audio_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static ActivityAudioEffectBinding bind(View rootView) {
        int id;
        // id always holds the id currently being looked up, so after a break it names the view
        // that was not found.
        missingId: {
            id = R.id.layoutExport;
            View layoutExportView = ViewBindings.findChildViewById(rootView, id);
            if (layoutExportView == null) {
                break missingId;
            }
            LayoutExportingBinding layoutExport = LayoutExportingBinding.bind(layoutExportView);
            ActivityAudioEffectBinding binding = new ActivityAudioEffectBinding((ConstraintLayout) rootView, layoutExport);
            // Each view is cast by its index below, so adding a view means adding its id here and
            // its cast at the same index. btnRemoveNoise sits at index 10 even though its field is
            // declared earlier.
            int[] ids = {R.id.imgEffect, R.id.seekBar, R.id.tvCurrentTime, R.id.btnPlay, R.id.btnExport,
                    R.id.tabEffect, R.id.tabAmbientSound, R.id.layoutEffect, R.id.layoutAmbientSound, R.id.layoutLoading, R.id.btnRemoveNoise};
            View[] views = new View[ids.length];
            for (int i = 0; i < ids.length; i++) {
                id = ids[i];
                views[i] = ViewBindings.findChildViewById(rootView, id);
                // The search stops at the first missing view. For example, if seekBar is absent,
                // id is R.id.seekBar and the views after it are never searched.
                if (views[i] == null) {
                    break missingId;
                }
            }
            // A view whose class does not match its field fails here with ClassCastException, even
            // though the binding object already exists.
            binding.imgEffect = (AppCompatImageView) views[0];
            binding.seekBar = (SeekBar) views[1];
            binding.tvCurrentTime = (TextView) views[2];
            binding.btnPlay = (Button) views[3];
            binding.btnExport = (Button) views[4];
            binding.tabEffect = (TextView) views[5];
            binding.tabAmbientSound = (TextView) views[6];
            binding.layoutEffect = (FrameLayout) views[7];
            binding.layoutAmbientSound = (FrameLayout) views[8];
            // layoutLoading is an included layout, so the root that was found is wrapped in its
            // own binding instead of being cast, just like layoutExport above.
            binding.layoutLoading = LayoutLoadingBinding.bind(views[9]);
            binding.btnRemoveNoise = (Button) views[10];
            return binding;
        }
        // Reached only through a break. getResourceName returns the full package:type/name form of
        // the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
