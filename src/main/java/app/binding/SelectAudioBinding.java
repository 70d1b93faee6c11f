/*
 * Gives the audio picker screen typed access to its views. inflate creates activity_select_audio,
 * optionally adds it to a parent, and hands the root to bind. bind finds twelve views by id and
 * either returns a fully filled holder or throws. layoutEmptyData is an included sub-layout that
 * bind wraps in its own LayoutNoDataBinding, so its inner views are reached through that nested
 * holder. The spinner must be declared in the layout as CustomSpinner at its id.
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

import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.CustomSpinner;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_select_audio layout (the audio picker screen).
 */
public final class SelectAudioBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView btnBack;

    public final AppCompatImageView btnClearText;

    public final AppCompatImageView btnCloseSearch;

    public final AppCompatImageView btnSearch;

    public final LinearLayout btnSpinner;

    public final AppCompatEditText edtSearch;

    public final LayoutNoDataBinding layoutEmptyData;

    public final LinearLayout layoutSearch;

    public final RecyclerView rvAudio;

    public final CustomSpinner spinner;

    public final TextView tvAlbum;

    public final TextView tvTap;

    public SelectAudioBinding(ConstraintLayout rootView, AppCompatImageView btnBack, AppCompatImageView btnClearText, AppCompatImageView btnCloseSearch, AppCompatImageView btnSearch, LinearLayout btnSpinner, AppCompatEditText edtSearch, LayoutNoDataBinding layoutEmptyData, LinearLayout layoutSearch, RecyclerView rvAudio, CustomSpinner spinner, TextView tvAlbum, TextView tvTap) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClearText = btnClearText;
        this.btnCloseSearch = btnCloseSearch;
        this.btnSearch = btnSearch;
        this.btnSpinner = btnSpinner;
        this.edtSearch = edtSearch;
        this.layoutEmptyData = layoutEmptyData;
        this.layoutSearch = layoutSearch;
        this.rvAudio = rvAudio;
        this.spinner = spinner;
        this.tvAlbum = tvAlbum;
        this.tvTap = tvTap;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SelectAudioBinding inflate(LayoutInflater inflater) {
        // Creates the view without a parent; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static SelectAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false and the attach is done by hand below. Inflating this way makes the
        // inflater return the inflated root rather than parent, and that root is what bind needs;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_select_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static SelectAudioBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a break it still names the view that was
        // not found, and the throw below turns it into the message.
        int id;
        // Lookups stop at the first null, so only the first missing view in field order is named,
        // even if several are absent.
        missingId: {
            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClearText;
            AppCompatImageView btnClearText = ViewBindings.findChildViewById(rootView, id);
            if (btnClearText == null) {
                break missingId;
            }

            id = R.id.btnCloseSearch;
            AppCompatImageView btnCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseSearch == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btnSpinner;
            LinearLayout btnSpinner = ViewBindings.findChildViewById(rootView, id);
            if (btnSpinner == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.layoutEmptyData;
            // Kept as a plain View because it is only the root of the included layout, to be
            // wrapped rather than used directly.
            View layoutEmptyDataView = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyDataView == null) {
                break missingId;
            }
            // Called only after the null check, so LayoutNoDataBinding.bind never receives null
            // here.
            LayoutNoDataBinding layoutEmptyData = LayoutNoDataBinding.bind(layoutEmptyDataView);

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

            id = R.id.spinner;
            // The variable types the result as CustomSpinner; a different class under this id
            // fails with ClassCastException rather than the missing-view message.
            CustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.tvAlbum;
            TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tvTap;
            TextView tvTap = ViewBindings.findChildViewById(rootView, id);
            if (tvTap == null) {
                break missingId;
            }

            // Casting the root assumes a ConstraintLayout at the top of the layout.
            return new SelectAudioBinding((ConstraintLayout) rootView, btnBack, btnClearText, btnCloseSearch, btnSearch, btnSpinner, edtSearch, layoutEmptyData, layoutSearch, rvAudio, spinner, tvAlbum, tvTap);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
