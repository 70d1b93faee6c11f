/*
 * A Christmas greeting dialog that loops a music clip while it is shown. setupData creates and
 * starts the player, MediaCompletionListener kind 0 restarts it each time it ends, and onDestroy
 * stops and releases it. Its binding type is LabelItemBinding, so the continue button is exposed
 * as tvLabel and gets ClickActionListener with action 0.
 */
package app.billing.sale;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LabelItemBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

public final class MerryChristmasDialog extends InjectableDialog<LabelItemBinding> {

    /**
     * Null until setupData runs, and still null if create fails; every use checks for null.
     */
    public MediaPlayer player;

    @Override
    public final androidx.viewbinding.ViewBinding inflateBinding() {
        View viewInflate = getLayoutInflater().inflate(R.layout.dialog_marry_christmas, (ViewGroup) null, false);
        // Each required view is checked in turn; i names the one tried last, which is the missing
        // one if the throw is reached.
        int i = R.id.btnContinue;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.btnContinue);
        if (appCompatTextView != null) {
            i = R.id.ivMerryChristmas;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivMerryChristmas);
            if (imageView != null) {
                // The Lottie view is only checked for presence; the binding keeps just the root
                // and the continue text view.
                i = R.id.lottie_icon_view;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(viewInflate, R.id.lottie_icon_view);
                if (lottieAnimationView != null) {
                    return new LabelItemBinding((ConstraintLayout) viewInflate, appCompatTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupData(Bundle bundle) {
        MediaPlayer mediaPlayerCreate = MediaPlayer.create(requireContext(), R.raw.merry_christmas_music);
        this.player = mediaPlayerCreate;
        if (mediaPlayerCreate != null) {
            // Kind 0 makes playback start again when it ends, so the music repeats until onDestroy
            // stops it.
            mediaPlayerCreate.setOnCompletionListener(new MediaCompletionListener(this, 0));
        }
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public final void setupListeners() {
        ((LabelItemBinding) getBinding()).tvLabel.setOnClickListener(new ClickActionListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        // Stopping before releasing ends playback and then frees the player's resources; both
        // steps are skipped when create returned null.
        super.onDestroy();
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        MediaPlayer mediaPlayer2 = this.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
    }
}
