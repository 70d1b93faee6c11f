/*
 * Gives typed access to activity_sale: the content and empty containers and the regular and
 * discount price labels. inflate() inflates without attaching, adds the root to parent when asked,
 * and passes it to bind(). bind() resolves the four views in order and throws on the first absent
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_sale layout.
 */
public final class ActivitySaleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final TextView discountPriceText;

    public final ConstraintLayout emptyLayout;

    public final TextView regularPriceText;

    public ActivitySaleBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, TextView discountPriceText, ConstraintLayout emptyLayout, TextView regularPriceText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.discountPriceText = discountPriceText;
        this.emptyLayout = emptyLayout;
        this.regularPriceText = regularPriceText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySaleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout root itself while parent still
        // supplies its layout params. With attachToParent true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static ActivitySaleBinding bind(View rootView) {
        int id;
        // The four lookups run in declaration order. A tree missing both price labels reports
        // discountPriceText, the first one tried.
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.discountPriceText;
            TextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
            if (discountPriceText == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.regularPriceText;
            TextView regularPriceText = ViewBindings.findChildViewById(rootView, id);
            if (regularPriceText == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups succeed. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException rather than the
            // missing-view message.
            return new ActivitySaleBinding((ConstraintLayout) rootView, contentLayout, discountPriceText, emptyLayout, regularPriceText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
