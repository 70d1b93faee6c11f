/*
 * Pairs a header row's ConstraintLayout root with its label TextView. There is no factory here, so
 * whoever inflates the layout passes both views in, and the constructor stores them unchecked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView tvLabel;

    public HeaderItemBinding(ConstraintLayout rootView,
            TextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
