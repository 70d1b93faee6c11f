/*
 * Runs a one-minute countdown on the discount premium screen. On each tick it writes the remaining
 * minutes and seconds into the screen's countdown text, and when time runs out it closes the
 * activity.
 */
package app.billing.sale;

import android.os.CountDownTimer;

import app.binding.DiscountPremiumBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;
import com.torvozo.videovoicechanger.valsavia.ui.billing.DiscountPremiumActivity;

import java.util.concurrent.TimeUnit;

public final class DiscountCountdownTimer extends CountDownTimer {

    public final DiscountPremiumActivity activity;

    public DiscountCountdownTimer(DiscountPremiumActivity discountPremiumActivity) {
        // 60000 ms in total with 1000 ms between ticks, so the text updates about once per second.
        super(60000L, 1000L);
        this.activity = discountPremiumActivity;
    }

    @Override
    public final void onFinish() {
        activity.finish();
    }

    @Override
    public final void onTick(long j) {
        // Example: j = 59500 gives toMinutes 0 and toSeconds 59, so time_down is filled with "0"
        // and "59"; the % 60 keeps each part within 0–59.
        DiscountPremiumActivity discountPremiumActivity = activity;
        ((DiscountPremiumBinding) discountPremiumActivity.getBinding()).tvCountDown.setText(discountPremiumActivity.getString(R.string.time_down, new Object[]{String.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) % 60), String.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) % 60)}));
    }
}
