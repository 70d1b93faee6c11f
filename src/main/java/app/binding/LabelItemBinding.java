/*
 * Wraps a label row: its ConstraintLayout root and an AppCompatTextView label. The caller supplies
 * both to the constructor, which stores them without checks, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView tvLabel;

    public LabelItemBinding(ConstraintLayout rootView,
            AppCompatTextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
