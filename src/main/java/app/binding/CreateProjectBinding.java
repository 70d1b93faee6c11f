/*
 * Gives the create-project screen typed access to twelve required children of
 * activity_create_project. They are the AppCompatEditText edtName with clearButton, layoutEditName
 * and layoutName; two tabs, each with a LinearLayout, an action icon and a FrameLayout content
 * area; an extra icon on the first tab; and tvIntroApp. inflate creates the tree and always passes
 * it to bind, which resolves every id in declaration order. bind either builds the binding or
 * throws, so the final fields are never null once the object exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the activity_create_project layout.
 */
public final class CreateProjectBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView clearButton;

    public final AppCompatEditText edtName;

    public final LinearLayout firstTab;

    public final AppCompatImageView firstTabAction;

    public final FrameLayout firstTabContent;

    public final AppCompatImageView firstTabExtra;

    public final LinearLayout layoutEditName;

    public final LinearLayout layoutName;

    public final LinearLayout secondTab;

    public final AppCompatImageView secondTabAction;

    public final FrameLayout secondTabContent;

    public final TextView tvIntroApp;

    public CreateProjectBinding(ConstraintLayout rootView, AppCompatImageView clearButton, AppCompatEditText edtName, LinearLayout firstTab, AppCompatImageView firstTabAction, FrameLayout firstTabContent, AppCompatImageView firstTabExtra, LinearLayout layoutEditName, LinearLayout layoutName, LinearLayout secondTab, AppCompatImageView secondTabAction, FrameLayout secondTabContent, TextView tvIntroApp) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.edtName = edtName;
        this.firstTab = firstTab;
        this.firstTabAction = firstTabAction;
        this.firstTabContent = firstTabContent;
        this.firstTabExtra = firstTabExtra;
        this.layoutEditName = layoutEditName;
        this.layoutName = layoutName;
        this.secondTab = secondTab;
        this.secondTabAction = secondTabAction;
        this.secondTabContent = secondTabContent;
        this.tvIntroApp = tvIntroApp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means no layout params are generated for the root from XML. Use the
     * three-argument overload when a container's params are needed.
     */
    public static CreateProjectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CreateProjectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. The optional addView below does it, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_create_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static CreateProjectBinding bind(View rootView) {
        int id;
        // For example, if firstTabExtra is absent, the first five lookups succeed and id is set to
        // R.id.firstTabExtra. The null check then breaks out, and the remaining six lookups never
        // run.
        missingId: {
            id = R.id.clearButton;
            AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.edtName;
            // A view of another type under this id throws ClassCastException at this assignment,
            // not the missing-view NullPointerException built below.
            AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.firstTab;
            LinearLayout firstTab = ViewBindings.findChildViewById(rootView, id);
            if (firstTab == null) {
                break missingId;
            }

            id = R.id.firstTabAction;
            AppCompatImageView firstTabAction = ViewBindings.findChildViewById(rootView, id);
            if (firstTabAction == null) {
                break missingId;
            }

            id = R.id.firstTabContent;
            FrameLayout firstTabContent = ViewBindings.findChildViewById(rootView, id);
            if (firstTabContent == null) {
                break missingId;
            }

            id = R.id.firstTabExtra;
            AppCompatImageView firstTabExtra = ViewBindings.findChildViewById(rootView, id);
            if (firstTabExtra == null) {
                break missingId;
            }

            id = R.id.layoutEditName;
            LinearLayout layoutEditName = ViewBindings.findChildViewById(rootView, id);
            if (layoutEditName == null) {
                break missingId;
            }

            id = R.id.layoutName;
            LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
            if (layoutName == null) {
                break missingId;
            }

            id = R.id.secondTab;
            LinearLayout secondTab = ViewBindings.findChildViewById(rootView, id);
            if (secondTab == null) {
                break missingId;
            }

            id = R.id.secondTabAction;
            AppCompatImageView secondTabAction = ViewBindings.findChildViewById(rootView, id);
            if (secondTabAction == null) {
                break missingId;
            }

            id = R.id.secondTabContent;
            FrameLayout secondTabContent = ViewBindings.findChildViewById(rootView, id);
            if (secondTabContent == null) {
                break missingId;
            }

            id = R.id.tvIntroApp;
            TextView tvIntroApp = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroApp == null) {
                break missingId;
            }

            // This is reached only when all twelve lookups succeeded. The root cast requires a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new CreateProjectBinding((ConstraintLayout) rootView, clearButton, edtName, firstTab, firstTabAction, firstTabContent, firstTabExtra, layoutEditName, layoutName, secondTab, secondTabAction, secondTabContent, tvIntroApp);
        }
        // id still holds the value set before the failed lookup, so its package:id/name form
        // identifies the missing view in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
