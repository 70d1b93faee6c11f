/*
 * Holds the root ConstraintLayout of a card item and its CardView child. No bind or inflate
 * factory exists, so the caller must find both views and pass them to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CardView cardContainer;

    public CardItemBinding(ConstraintLayout rootView,
            CardView cardContainer) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
