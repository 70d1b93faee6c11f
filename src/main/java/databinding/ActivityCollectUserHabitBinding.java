/*
 * Wraps the activity_collect_user_habit layout, which has two required views. inflate builds the
 * tree and may attach it to a parent. bind checks btnContinue and then rvCollectHabit and builds
 * the binding from them. A missing ID ends in a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_collect_user_habit layout.
 */
public final class ActivityCollectUserHabitBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView btnContinue;

    public final RecyclerView rvCollectHabit;

    public ActivityCollectUserHabitBinding(ConstraintLayout rootView, TextView btnContinue, RecyclerView rvCollectHabit) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.rvCollectHabit = rvCollectHabit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCollectUserHabitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCollectUserHabitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root and bind receives it. With
        // attachToParent, the root is added afterward, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_collect_user_habit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static ActivityCollectUserHabitBinding bind(View rootView) {
        // Reassigned before each lookup, so the error reports the ID that was not found.
        int id;
        missingId: {
            id = R.id.btnContinue;
            TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // Looked up only after btnContinue was found, so a layout missing both views reports
            // btnContinue.
            id = R.id.rvCollectHabit;
            RecyclerView rvCollectHabit = ViewBindings.findChildViewById(rootView, id);
            if (rvCollectHabit == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityCollectUserHabitBinding((ConstraintLayout) rootView, btnContinue, rvCollectHabit);
        }
        // getResourceName gives the full package:type/entry name, which makes the message identify
        // the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
