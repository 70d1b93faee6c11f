/*
 * Shows a purchase-failure dialog. It inflates its layout into an ErrorPurchaseBinding, restyles
 * the image and button when the base class reports the Christmas theme, and gives the got-it
 * button a ClickActionListener. setupData and setupListeners both reach their views through
 * getBinding, so they depend on the binding built here.
 */
package app.billing.sale;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ErrorPurchaseBinding;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import app.ui.base.BaseDialogFragment;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

public final class ErrorPurchaseDialog extends BaseDialogFragment<ErrorPurchaseBinding> {

    @Override
    public final androidx.viewbinding.ViewBinding inflateBinding() {
        View viewInflate = getLayoutInflater().inflate(R.layout.dialog_error_purchase, (ViewGroup) null, false);
        // i holds the ID being checked, so the exception below names the first required view that
        // was not found.
        int i = R.id.btnGotIt;
        CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, R.id.btnGotIt);
        if (cardView != null) {
            i = R.id.imgFail;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgFail);
            if (appCompatImageView != null) {
                return new ErrorPurchaseBinding((ConstraintLayout) viewInflate, cardView, appCompatImageView);
            }
        }
        // Reached only when a child view is missing; getResourceName turns the numeric ID into its
        // resource name for the message, e.g. a layout without imgFail reports that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupData(Bundle bundle) {
        // Without the Christmas theme, the layout's own backgrounds stay in place.
        if (isChristmasUi()) {
            ((ErrorPurchaseBinding) getBinding()).imgFail.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_error_christmas));
            ((ErrorPurchaseBinding) getBinding()).btnGotIt.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_gradient_christmas));
        }
    }

    /**
     * ClickActionListener gets this dialog and action code 1; the other dialogs in this package
     * pass 0 and 2 to the same class.
     */
    @Override
    public final void setupListeners() {
        ((ErrorPurchaseBinding) getBinding()).btnGotIt.setOnClickListener(new ClickActionListener(this, 1));
    }
}
