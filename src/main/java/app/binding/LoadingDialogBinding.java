/*
 * Holds the three views of the noise-removal loading dialog. It stores exactly what the
 * constructor receives and does no lookup or null check of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of dialog_remove_noise_loading; LoadingDialogFragment looks them up itself and hands
 * them to the constructor.
 */
public final class LoadingDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LottieAnimationView lottieIconView;

    /**
     * Percentage text; the binding keeps only the reference, and the caller writes the value into
     * it.
     */
    public final TextView tvPercent;

    public LoadingDialogBinding(ConstraintLayout rootView, LottieAnimationView lottieIconView, TextView tvPercent) {
        this.rootView = rootView;
        this.lottieIconView = lottieIconView;
        this.tvPercent = tvPercent;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
