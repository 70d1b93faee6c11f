/*
 * Wraps an inflated video_tab view tree. inflate builds the tree with no parent and passes its
 * root to bind. bind looks up the two required children by id and returns a holder of all three
 * views, or throws naming the first id it could not find.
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
 * Binding of video_tab; callers read only the convert-to-audio button and its text.
 */
public final class VideoTabBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayoutCompat btnConvertToAudio;

    public final TextView tvConvertToAudio;

    public VideoTabBinding(ConstraintLayout rootView, LinearLayoutCompat btnConvertToAudio, TextView tvConvertToAudio) {
        this.rootView = rootView;
        this.btnConvertToAudio = btnConvertToAudio;
        this.tvConvertToAudio = tvConvertToAudio;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates video_tab without a parent; the caller attaches the root. */
    public static VideoTabBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater returns the layout's own root view, and bind then casts
        // it to ConstraintLayout.
        return bind(inflater.inflate(R.layout.video_tab, null, false));
    }

    public static VideoTabBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.btnConvertToAudio;
            // findChildViewById searches only beneath rootView, and a view found under this id but
            // of another type fails the cast with ClassCastException, not the exception below.
            LinearLayoutCompat btnConvertToAudio = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (btnConvertToAudio == null) {
                break missingId;
            }

            id = R.id.tvConvertToAudio;
            TextView tvConvertToAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConvertToAudio == null) {
                break missingId;
            }

            return new VideoTabBinding((ConstraintLayout) rootView, btnConvertToAudio, tvConvertToAudio);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view, for example ending in id/tvConvertToAudio.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
