/*
 * Wraps the empty-video placeholder. bind expects a ConstraintLayout root with a tvNodata text
 * child and returns a binding of the two. If the child is absent, it throws a NullPointerException
 * naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the layout_empty_videos layout (the empty-list message included in the video list).
 */
public final class LayoutEmptyVideosBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The only bound child; unlike noAudioView and noDataView in the other placeholders it is
     * typed TextView, so callers can set its text without a cast.
     */
    public final TextView tvNodata;

    public LayoutEmptyVideosBinding(ConstraintLayout rootView, TextView tvNodata) {
        this.rootView = rootView;
        this.tvNodata = tvNodata;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static LayoutEmptyVideosBinding bind(View rootView) {
        // Set before the lookup so that, after a break, the message can name the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.tvNodata;
            TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
            if (tvNodata == null) {
                break missingId;
            }

            // The root cast expects layout_empty_videos to have a ConstraintLayout at its top.
            return new LayoutEmptyVideosBinding((ConstraintLayout) rootView, tvNodata);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
