/*
 * Binds the two buttons of the dialog_notice_discount dialog under a ConstraintLayout root. Only
 * bind is offered; it looks up btnContinue and then btnLeave, and throws naming the first of them
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

/**
 * Holds the views of the dialog_notice_discount layout.
 */
public final class NoticeDiscountBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView btnContinue;

    public final AppCompatTextView btnLeave;

    /**
     * Stores the views without checking them; bind ensures they are non-null.
     */
    public NoticeDiscountBinding(ConstraintLayout rootView, AppCompatTextView btnContinue, AppCompatTextView btnLeave) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnLeave = btnLeave;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first bound view the layout lacks. */
    public static NoticeDiscountBinding bind(View rootView) {
        // If btnContinue is present but btnLeave is not, id holds R.id.btnLeave when the break
        // reaches the throw.
        int id;
        missingId: {
            id = R.id.btnContinue;
            AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnLeave;
            AppCompatTextView btnLeave = ViewBindings.findChildViewById(rootView, id);
            if (btnLeave == null) {
                break missingId;
            }

            // Reached only when both buttons were found; the root must be a ConstraintLayout.
            return new NoticeDiscountBinding((ConstraintLayout) rootView, btnContinue, btnLeave);
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
