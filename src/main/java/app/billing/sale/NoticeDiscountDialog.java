/*
 * A discount notice dialog with leave and continue buttons. inflateBinding requires both text
 * views. setupListeners gives each one a ChristmasDialogClickListener, with code 0 for leave and 1
 * for continue. Context wrapping and one-time injection come from InjectableFragment.
 */
package app.billing.sale;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.NoticeDiscountBinding;
import androidx.viewbinding.ViewBindings;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

public final class NoticeDiscountDialog extends InjectableFragment<NoticeDiscountBinding> {

    @Override
    public final androidx.viewbinding.ViewBinding inflateBinding() {
        View viewInflate = getLayoutInflater().inflate(R.layout.dialog_notice_discount, (ViewGroup) null, false);
        // i holds the ID being checked, so the exception names btnContinue if it is absent and
        // btnLeave otherwise.
        int i = R.id.btnContinue;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.btnContinue);
        if (appCompatTextView != null) {
            i = R.id.btnLeave;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.btnLeave);
            if (appCompatTextView2 != null) {
                return new NoticeDiscountBinding((ConstraintLayout) viewInflate, appCompatTextView, appCompatTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Both buttons share one listener class; the code passed decides which reaction a tap
     * triggers.
     */
    @Override
    public final void setupListeners() {
        ((NoticeDiscountBinding) getBinding()).btnLeave.setOnClickListener(new ChristmasDialogClickListener(this, 0));
        ((NoticeDiscountBinding) getBinding()).btnContinue.setOnClickListener(new ChristmasDialogClickListener(this, 1));
    }
}
