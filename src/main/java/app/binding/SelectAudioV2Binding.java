/*
 * Gives the second audio picker screen typed access to its views. inflate creates
 * activity_select_audio_v2, optionally adds it to a parent, and passes the root to bind. bind
 * finds eight views by id in field order and either returns a holder with every field set or
 * throws. Unlike SelectAudioBinding it has no spinner or empty-data panel, and its text-clearing
 * control is clearButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_select_audio_v2 layout (the audio picker that opens the cut screen).
 */
public final class SelectAudioV2Binding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView btnBack;

    public final AppCompatImageView btnSearch;

    public final AppCompatImageView btnCloseSearch;

    public final AppCompatImageView clearButton;

    public final AppCompatEditText edtSearch;

    public final LinearLayout layoutSearch;

    public final RecyclerView rvAudio;

    public final TextView tvAlbum;

    public SelectAudioV2Binding(ConstraintLayout rootView, AppCompatImageView btnBack, AppCompatImageView btnSearch, AppCompatImageView btnCloseSearch, AppCompatImageView clearButton, AppCompatEditText edtSearch, LinearLayout layoutSearch, RecyclerView rvAudio, TextView tvAlbum) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.btnCloseSearch = btnCloseSearch;
        this.clearButton = clearButton;
        this.edtSearch = edtSearch;
        this.layoutSearch = layoutSearch;
        this.rvAudio = rvAudio;
        this.tvAlbum = tvAlbum;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflate; the caller must attach getRoot() itself.
     */
    public static SelectAudioV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at addView.
     */
    public static SelectAudioV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's own root instead of parent,
        // which is what bind needs. parent still supplies layout params, and the attach is done
        // once by hand below.
        View root = inflater.inflate(R.layout.activity_select_audio_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static SelectAudioV2Binding bind(View rootView) {
        // Set before each lookup, id names the last view searched for, which is the missing one
        // when the block is left by break.
        int id;
        missingId: {
            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btnCloseSearch;
            AppCompatImageView btnCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseSearch == null) {
                break missingId;
            }

            // The clear control's id here is clearButton, whereas activity_select_audio uses
            // btnClearText.
            id = R.id.clearButton;
            AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.layoutSearch;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.rvAudio;
            RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
            if (rvAudio == null) {
                break missingId;
            }

            id = R.id.tvAlbum;
            TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view; the root must be a
            // ConstraintLayout or this cast throws ClassCastException.
            return new SelectAudioV2Binding((ConstraintLayout) rootView, btnBack, btnSearch, btnCloseSearch, clearButton, edtSearch, layoutSearch, rvAudio, tvAlbum);
        }
        // getResourceName returns package:type/entry, so a missing list gives a message ending in
        // id/rvAudio.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
