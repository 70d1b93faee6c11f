/*
 * Binds one language row: inflate creates item_language_filter, using parent only for layout
 * params, and attaches it by hand if asked. bind then fetches the flag image, radio button and
 * name text by id. If a view is absent, binding stops with a NullPointerException that names it,
 * so a binding returned by bind always has all three fields non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of item_language_filter, one row of the language list: flag, name and radio mark.
 */
public final class ItemLanguageFilterBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView imgLan;

    public final RadioButton radCheck;

    public final TextView tevLan;

    public ItemLanguageFilterBinding(ConstraintLayout rootView, AppCompatImageView imgLan, RadioButton radCheck, TextView tevLan) {
        this.rootView = rootView;
        this.imgLan = imgLan;
        this.radCheck = radCheck;
        this.tevLan = tevLan;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflating with attach false makes the returned view the row itself, not parent, so bind
     * receives the item; parent must be non-null when attachToParent is true, because addView is
     * then called on it.
     */
    public static ItemLanguageFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_language_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLanguageFilterBinding bind(View rootView) {
        // Each lookup sets id first, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.imgLan;
            // findChildViewById searches the descendants of rootView, and the explicit cast must
            // match the widget type the layout declares for this id.
            AppCompatImageView imgLan = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLan == null) {
                break missingId;
            }

            id = R.id.radCheck;
            RadioButton radCheck = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radCheck == null) {
                break missingId;
            }

            id = R.id.tevLan;
            TextView tevLan = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevLan == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root cast expects a
            // ConstraintLayout at the top of the layout.
            return new ItemLanguageFilterBinding((ConstraintLayout) rootView, imgLan, radCheck, tevLan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
