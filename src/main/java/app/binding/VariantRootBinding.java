/*
 * Binds a ConstraintLayout root together with an int variant chosen by the caller. getRoot returns
 * that same root whatever the variant is.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VariantRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Any int is accepted; nothing here checks its range.
     */
    public final int variant;

    public VariantRootBinding(ConstraintLayout constraintLayout, int i) {
        this.variant = i;
        this.rootView = constraintLayout;
    }

    // Every variant shares the same root layout.
    @Override
    public final View getRoot() {
        if (this.variant == 0) {
            return this.rootView;
        }
        return this.rootView;
    }
}
