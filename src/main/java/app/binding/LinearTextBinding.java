/*
 * Binds one row that holds a single AppCompatTextView under a LinearLayout root. inflate creates
 * the row, optionally attaches it, then defers to bind, the only place where the required child is
 * checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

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

    // One row of the upgrade dialog's feature list (item_upgrade_version).
    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and then added by hand, so the
        // result is the row itself rather than parent. If attachToParent is true and parent is
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_upgrade_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearTextBinding bind(View rootView) {
        AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
        if (tvContent == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvContent);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LinearTextBinding((LinearLayout) rootView, tvContent);
    }

}
