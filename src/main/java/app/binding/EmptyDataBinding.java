/*
 * Wraps the empty_data root, a LinearLayoutCompat with no bound children. Both inflate helpers
 * inflate it unattached against the given parent and then call bind, which only casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Binding of empty_data, a bare LinearLayoutCompat: used as the no-data block of the lists and as
 * the row that holds an ad.
 */
public final class EmptyDataBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public EmptyDataBinding(LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the LinearLayoutCompat as a plain View, unlike the bindings whose getRoot keeps the
     * layout type.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates empty_data with parent's layout params, not attached (list rows). */
    public static EmptyDataBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.empty_data, parent, false));
    }

    /** Same as inflate(inflater, parent): inflated with parent's layout params, not attached. */
    public static EmptyDataBinding inflateInGroup(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.empty_data, parent, false));
    }

    /**
     * No child is looked up, so a wrong root fails with ClassCastException here rather than with
     * the missing-view exception.
     */
    public static EmptyDataBinding bind(View rootView) {
        return new EmptyDataBinding((LinearLayoutCompat) rootView);
    }
}
