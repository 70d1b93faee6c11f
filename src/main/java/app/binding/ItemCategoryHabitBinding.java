/*
 * Binds item_categories_habit, one list item made of a background image, a check mark, an icon and
 * a name text inside a FrameLayout. bind finds the four children by id in that order and throws,
 * naming the id, on the first one absent. The root is stored in both rootView and root, so either
 * field reaches the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the item_categories_habit layout.
 */
public final class ItemCategoryHabitBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * Always the same object as rootView, assigned in the constructor.
     */
    public final FrameLayout root;

    public final ImageView ivBackground;

    public final ImageView ivCheck;

    public final ImageView ivIcon;

    public final TextView tvEffectName;

    public ItemCategoryHabitBinding(FrameLayout rootView, ImageView ivBackground, ImageView ivCheck, ImageView ivIcon, TextView tvEffectName) {
        this.rootView = rootView;
        // root is filled from the rootView parameter, so no separate lookup or id stands behind
        // it.
        this.root = rootView;
        this.ivBackground = ivBackground;
        this.ivCheck = ivCheck;
        this.ivIcon = ivIcon;
        this.tvEffectName = tvEffectName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static ItemCategoryHabitBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivBackground;
            // The generic lookup casts to ImageView on assignment, so a wrong widget type throws
            // ClassCastException instead of breaking out.
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvEffectName;
            TextView tvEffectName = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectName == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout only after all children were found, so a different
            // root type fails here.
            return new ItemCategoryHabitBinding((FrameLayout) rootView, ivBackground, ivCheck, ivIcon, tvEffectName);
        }
        // Example: with ivCheck missing, ivBackground has passed and id holds R.id.ivCheck, so
        // that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
