/*
 * Pairs a ConstraintLayout root with one TextView. There is no bind or inflate, so the caller must
 * find both views and pass them in, and the constructor stores them unchecked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView tvText;

    public TextItemBinding(ConstraintLayout rootView, TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
