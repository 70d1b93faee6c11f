/*
 * Shows a purchase-success dialog. It inflates the layout into a SuccessBinding and, under the
 * Christmas theme, tints the success image and restyles the got-it button. The button gets
 * ClickActionListener action 2. setupData and setupListeners read views through getBinding, so
 * both rely on the binding this class inflates.
 */
package app.billing.sale;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SuccessBinding;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import app.ui.base.BaseDialogFragment;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

public final class SuccessDialog extends BaseDialogFragment<SuccessBinding> {

    @Override
    public final androidx.viewbinding.ViewBinding inflateBinding() {
        View viewInflate = getLayoutInflater().inflate(R.layout.dialog_success, (ViewGroup) null, false);
        // i follows the view being looked up, so the thrown message names whichever required view
        // is absent.
        int i = R.id.btnGotIt;
        CardView cardView = (CardView) ViewBindings.findChildViewById(viewInflate, R.id.btnGotIt);
        if (cardView != null) {
            i = R.id.imgSuccess;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgSuccess);
            if (appCompatImageView != null) {
                return new SuccessBinding((ConstraintLayout) viewInflate, cardView, appCompatImageView);
            }
        }
        // Reached only if btnGotIt or imgSuccess is missing; the resource name of that ID goes
        // into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupData(Bundle bundle) {
        // The image is recoloured with a tint list rather than a new background, unlike the error
        // dialog; outside the theme the layout defaults stay.
        if (isChristmasUi()) {
            ((SuccessBinding) getBinding()).imgSuccess.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_noel_secondary)));
            ((SuccessBinding) getBinding()).btnGotIt.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_gradient_christmas));
        }
    }

    /**
     * Action code 2 tells the shared ClickActionListener which dialog's tap this is.
     */
    @Override
    public final void setupListeners() {
        ((SuccessBinding) getBinding()).btnGotIt.setOnClickListener(new ClickActionListener(this, 2));
    }
}
