/*
 * Wraps the audio_tab layout and pulls out two required children into final fields: the
 * LinearLayoutCompat btnMakeVideoFromAudio and its TextView. inflate always inflates without a
 * parent and passes the result to bind. bind returns the binding or throws a NullPointerException
 * naming the failed id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of audio_tab; callers read only the make-video-from-audio button and its text.
 */
public final class AudioTabBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayoutCompat btnMakeVideoFromAudio;

    public final TextView tvMakeVideoFromAudio;

    public AudioTabBinding(ConstraintLayout rootView, LinearLayoutCompat btnMakeVideoFromAudio, TextView tvMakeVideoFromAudio) {
        this.rootView = rootView;
        this.btnMakeVideoFromAudio = btnMakeVideoFromAudio;
        this.tvMakeVideoFromAudio = tvMakeVideoFromAudio;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates audio_tab without a parent; the caller attaches the root. */
    public static AudioTabBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.audio_tab, null, false));
    }

    public static AudioTabBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.btnMakeVideoFromAudio;
            LinearLayoutCompat btnMakeVideoFromAudio = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnMakeVideoFromAudio == null) {
                break missingId;
            }

            id = R.id.tvMakeVideoFromAudio;
            TextView tvMakeVideoFromAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMakeVideoFromAudio == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. A different root type that still contains both
            // ids passes the lookups and fails only at this cast.
            return new AudioTabBinding((ConstraintLayout) rootView, btnMakeVideoFromAudio, tvMakeVideoFromAudio);
        }
        // The failing id is turned into package:id/name text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
