/*
 * Binds the language picker dialog: inflate builds language_dialog with no parent, and bind looks
 * up twelve child views in a fixed order. The first absent view stops the lookup with a
 * NullPointerException that names it. The constructor only stores references. A binding made by
 * bind therefore has every field non-null, while one built directly holds whatever the caller
 * passed. Callers reach the views through these public fields, and the class keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of language_dialog, the text-to-speech language picker: search box, English/default
 * shortcuts, the language list and its empty state.
 */
public final class LanguageDialogBinding implements ViewBinding {
    /**
     * Top of the dialog's view tree and the value getRoot returns; bind casts the inflated root to
     * ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final TextView btnCancel;

    public final AppCompatImageView btnCloseSearch;

    public final TextView btnEnglish;

    public final TextView btnEnglishDefault;

    public final TextView btnLanguageDefault;

    public final TextView btnOk;

    public final AppCompatEditText edtSearch;

    public final TextView emptyQueryView;

    public final AppCompatImageView ivSearch;

    /**
     * Found by its own id from the root; btnEnglishDefault and btnLanguageDefault are also looked
     * up from the root, not from inside this container.
     */
    public final LinearLayoutCompat layoutDefault;

    public final FrameLayout queryResultsView;

    public final RecyclerView rvLanguage;

    /**
     * Views arrive in alphabetical order of their ids, the same order bind finds them in; several
     * neighbours share a type (TextView five times), so swapped arguments compile and put views in
     * the wrong fields.
     */
    public LanguageDialogBinding(ConstraintLayout rootView, TextView btnCancel, AppCompatImageView btnCloseSearch, TextView btnEnglish, TextView btnEnglishDefault, TextView btnLanguageDefault, TextView btnOk, AppCompatEditText edtSearch, TextView emptyQueryView, AppCompatImageView ivSearch, LinearLayoutCompat layoutDefault, FrameLayout queryResultsView, RecyclerView rvLanguage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnCloseSearch = btnCloseSearch;
        this.btnEnglish = btnEnglish;
        this.btnEnglishDefault = btnEnglishDefault;
        this.btnLanguageDefault = btnLanguageDefault;
        this.btnOk = btnOk;
        this.edtSearch = edtSearch;
        this.emptyQueryView = emptyQueryView;
        this.ivSearch = ivSearch;
        this.layoutDefault = layoutDefault;
        this.queryResultsView = queryResultsView;
        this.rvLanguage = rvLanguage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates language_dialog without a parent; the caller attaches the root. */
    public static LanguageDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the attach flag has no effect, and the root's layout_ attributes are
        // not turned into layout params until the caller adds it to a container.
        return bind(inflater.inflate(R.layout.language_dialog, null, false));
    }

    public static LanguageDialogBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            // Lookups follow the constructor's argument order; the first null ends the block, so
            // later views are not searched and only one missing id is reported even if several are
            // absent.
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnCloseSearch;
            AppCompatImageView btnCloseSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnCloseSearch == null) {
                break missingId;
            }

            id = R.id.btnEnglish;
            TextView btnEnglish = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnEnglish == null) {
                break missingId;
            }

            id = R.id.btnEnglishDefault;
            TextView btnEnglishDefault = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnEnglishDefault == null) {
                break missingId;
            }

            id = R.id.btnLanguageDefault;
            TextView btnLanguageDefault = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnLanguageDefault == null) {
                break missingId;
            }

            id = R.id.btnOk;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            AppCompatEditText edtSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.emptyQueryView;
            TextView emptyQueryView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyQueryView == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.layoutDefault;
            LinearLayoutCompat layoutDefault = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (layoutDefault == null) {
                break missingId;
            }

            id = R.id.queryResultsView;
            FrameLayout queryResultsView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (queryResultsView == null) {
                break missingId;
            }

            id = R.id.rvLanguage;
            RecyclerView rvLanguage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvLanguage == null) {
                break missingId;
            }

            // All twelve were found; the root cast expects language_dialog's top element to be a
            // ConstraintLayout.
            return new LanguageDialogBinding((ConstraintLayout) rootView, btnCancel, btnCloseSearch, btnEnglish, btnEnglishDefault, btnLanguageDefault, btnOk, edtSearch, emptyQueryView, ivSearch, layoutDefault, queryResultsView, rvLanguage);
        }
        // Example: if btnOk were absent, id still equals R.id.btnOk from its last assignment, and
        // the message ends with that resource name in the form <package>:id/btnOk.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
