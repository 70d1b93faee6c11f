/*
 * Wraps the root of activity_text_to_speech together with twenty-one of its descendant views, so
 * callers reach them as typed final fields instead of repeating lookups. Either inflate overload
 * produces the root and hands it to bind. bind looks up each view by ID in a fixed order and
 * builds the object only once every lookup succeeds. A layout edit that drops or renames a bound
 * ID therefore fails inside bind rather than leaving a null field. The root must also be a
 * ConstraintLayout for the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_text_to_speech layout.
 */
public final class TextToSpeechBinding implements ViewBinding {
    /**
     * getRoot returns the root with its concrete ConstraintLayout type, so callers need no cast.
     */
    public final ConstraintLayout rootView;

    public final FrameLayout bigTemplateNative;

    public final AppCompatImageView btnBack;

    public final TextView btnError;

    public final TextView btnExport;

    public final AppCompatImageView btnExportBack;

    public final AppCompatImageView btnPlay;

    public final TextView btnPreview;

    public final TextView btnSelectLanguage;

    public final TextView btnStop;

    public final EditText editText;

    public final ConstraintLayout layoutError;

    public final ConstraintLayout layoutExport;

    public final ConstraintLayout layoutLoading;

    public final ProgressBar loadingView;

    public final FrameLayout nativeAdView;

    public final FrameLayout normalNativeTemplate;

    public final SeekBar seekbar;

    public final TextView tvLanguage;

    public final TextView tvPreview;

    public final TextView tvSpeed;

    public final TextView tvTotal;

    /**
     * Stores the views exactly as given without checking them; bind is the path that guarantees
     * none is null, so anyone calling this directly takes on that guarantee.
     */
    public TextToSpeechBinding(ConstraintLayout rootView, FrameLayout bigTemplateNative, AppCompatImageView btnBack, TextView btnError, TextView btnExport, AppCompatImageView btnExportBack, AppCompatImageView btnPlay, TextView btnPreview, TextView btnSelectLanguage, TextView btnStop, EditText editText, ConstraintLayout layoutError, ConstraintLayout layoutExport, ConstraintLayout layoutLoading, ProgressBar loadingView, FrameLayout nativeAdView, FrameLayout normalNativeTemplate, SeekBar seekbar, TextView tvLanguage, TextView tvPreview, TextView tvSpeed, TextView tvTotal) {
        this.rootView = rootView;
        this.bigTemplateNative = bigTemplateNative;
        this.btnBack = btnBack;
        this.btnError = btnError;
        this.btnExport = btnExport;
        this.btnExportBack = btnExportBack;
        this.btnPlay = btnPlay;
        this.btnPreview = btnPreview;
        this.btnSelectLanguage = btnSelectLanguage;
        this.btnStop = btnStop;
        this.editText = editText;
        this.layoutError = layoutError;
        this.layoutExport = layoutExport;
        this.layoutLoading = layoutLoading;
        this.loadingView = loadingView;
        this.nativeAdView = nativeAdView;
        this.normalNativeTemplate = normalNativeTemplate;
        this.seekbar = seekbar;
        this.tvLanguage = tvLanguage;
        this.tvPreview = tvPreview;
        this.tvSpeed = tvSpeed;
        this.tvTotal = tvTotal;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the addView branch below is never reached from this
     * overload and the root gets no layout params from a container.
     */
    public static TextToSpeechBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it directly.
     */
    public static TextToSpeechBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false while still passing parent lets LayoutInflater build
        // layout params from parent but return the inflated root itself; with true it would return
        // parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_text_to_speech, parent, false);
        if (attachToParent) {
            // The root is attached by hand after inflation, so the view passed to bind is always
            // the layout root whatever attachToParent is.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static TextToSpeechBinding bind(View rootView) {
        // Every step writes this before it searches, so after any break it holds the ID of the
        // lookup that came back empty.
        int id;
        // Each failed check breaks out past the constructor call to the throw below, giving one
        // shared error path instead of twenty-one separate throws.
        missingId: {
            id = R.id.bigTemplateNative;
            // findChildViewById is generic, so the declared variable type acts as the cast; a view
            // of another class under this ID throws ClassCastException here instead of the
            // missing-view error.
            FrameLayout bigTemplateNative = ViewBindings.findChildViewById(rootView, id);
            if (bigTemplateNative == null) {
                break missingId;
            }

            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnError;
            TextView btnError = ViewBindings.findChildViewById(rootView, id);
            if (btnError == null) {
                break missingId;
            }

            id = R.id.btnExport;
            TextView btnExport = ViewBindings.findChildViewById(rootView, id);
            if (btnExport == null) {
                break missingId;
            }

            id = R.id.btnExportBack;
            AppCompatImageView btnExportBack = ViewBindings.findChildViewById(rootView, id);
            if (btnExportBack == null) {
                break missingId;
            }

            id = R.id.btnPlay;
            AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btnPreview;
            TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
            if (btnPreview == null) {
                break missingId;
            }

            id = R.id.btnSelectLanguage;
            TextView btnSelectLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectLanguage == null) {
                break missingId;
            }

            id = R.id.btnStop;
            TextView btnStop = ViewBindings.findChildViewById(rootView, id);
            if (btnStop == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.layoutError;
            ConstraintLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }

            id = R.id.layoutExport;
            ConstraintLayout layoutExport = ViewBindings.findChildViewById(rootView, id);
            if (layoutExport == null) {
                break missingId;
            }

            id = R.id.layoutLoading;
            ConstraintLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.nativeAdView;
            FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.normalNativeTemplate;
            FrameLayout normalNativeTemplate = ViewBindings.findChildViewById(rootView, id);
            if (normalNativeTemplate == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tvPreview;
            TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvPreview == null) {
                break missingId;
            }

            id = R.id.tvSpeed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned non-null; the root cast throws
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new TextToSpeechBinding((ConstraintLayout) rootView, bigTemplateNative, btnBack, btnError, btnExport, btnExportBack, btnPlay, btnPreview, btnSelectLanguage, btnStop, editText, layoutError, layoutExport, layoutLoading, loadingView, nativeAdView, normalNativeTemplate, seekbar, tvLanguage, tvPreview, tvSpeed, tvTotal);
        }
        // getResourceName turns the numeric ID into its package:type/entry name; for example, with
        // btnStop absent the eight earlier checks pass, id is left at R.id.btnStop, and the
        // message ends with ":id/btnStop". The lookups run in alphabetical order of ID name, which
        // decides which gap gets reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
