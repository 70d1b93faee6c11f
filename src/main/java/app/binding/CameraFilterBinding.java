/*
 * Binds the dialog_camera_filter tree, resolving the AppCompatImageView btnClose, the TextView
 * btnSave and the RecyclerView filterList into final fields. The single inflate overload inflates
 * without attaching, optionally adds the root to parent, and then calls bind. bind throws on the
 * first absent id instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the dialog_camera_filter layout.
 */
public final class CameraFilterBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView btnClose;

    public final TextView btnSave;

    /**
     * filterList is bound as a RecyclerView. This class sets neither an adapter nor a layout
     * manager on it.
     */
    public final RecyclerView filterList;

    public CameraFilterBinding(ConstraintLayout rootView, AppCompatImageView btnClose, TextView btnSave, RecyclerView filterList) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.filterList = filterList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Callers must always pass attachToParent. false returns a detached root, and true requires a
     * non-null parent for the addView call.
     */
    public static CameraFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_camera_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static CameraFilterBinding bind(View rootView) {
        int id;
        // The lookup order is btnClose, btnSave, filterList. If btnSave is missing, id equals
        // R.id.btnSave at the break and filterList is never searched.
        missingId: {
            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnSave;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.filterList;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            // This runs only when all three lookups succeed, and the root must be a
            // ConstraintLayout or the cast throws.
            return new CameraFilterBinding((ConstraintLayout) rootView, btnClose, btnSave, filterList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
