package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a LinearLayout root with its content text view. Both are given to the constructor, and
 * nothing is looked up.
 */
public final class LinearTextBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatTextView tvContent;

    public LinearTextBinding(LinearLayout rootView,
            AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
