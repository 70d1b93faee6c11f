/*
 * Drives the rate dialog from two host screens and checks where it sends the user. The rate helper
 * opens the dialog from the settings screen and finds it in the fragment manager by its simple
 * class name. It optionally sets the star bar, presses the dialog's rate button and returns the
 * next activity the settings screen started, whose action, data or component the tests then check.
 * The effect screen test calls showRateDialog twice around a cancel and expects no second dialog.
 * Each click is followed by idling the main looper, because fragment transactions and started
 * activities appear only after posted work runs.
 */
package app.ui.dialog;

import android.content.Intent;
import android.widget.RatingBar;

import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity;
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivityTest;
import com.torvozo.videovoicechanger.valsavia.ui.setting.FeedbackActivity;
import com.torvozo.videovoicechanger.valsavia.ui.setting.SettingActivity;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import navigation.AudioEffectNavigator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// Settings' rate row: four or five stars go to the store listing, fewer to the feedback screen.
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * A stars value of 0 or less leaves the bar as the dialog created it, which the first test
     * expects to count as a top rating. Any positive value, such as 2, is written to the bar
     * before the rate button is pressed.
     */
    private static Intent rate(float stars) {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btnRate).performClick();
        shadowOf(getMainLooper()).idle();
        // The dialog is looked up by the tag it is shown under, its simple class name; a null here
        // means the click showed no dialog.
        RateDialog dialog = (RateDialog) setting.getSupportFragmentManager().findFragmentByTag(RateDialog.class.getSimpleName());
        if (stars > 0) ((RatingBar) dialog.requireView().findViewById(R.id.ratingBar)).setRating(stars);
        dialog.requireView().findViewById(R.id.btnRate).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(setting).getNextStartedActivity();
    }

    @Test
    public void anUntouchedBarRatesFiveAndOpensTheStore() {
        Intent store = rate(0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.voicechanger.audioeffect.editor.funnyvoice", store.getDataString());
    }

    @Test
    public void twoStarsAskForFeedback() {
        Intent feedback = rate(2);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
    }

    // On the effect screen a cancelled rate dialog is not asked again for a day.
    @Test
    public void cancelOnTheEffectScreenWaitsADay() throws Exception {
        // A 1 s tone is enough, since the test only needs the effect screen to open on a readable
        // file; the ffmpeg helper passes -y, so the file is rewritten on every run.
        File input = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.wav");
        AudioEffectActivityTest.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=1", input.getAbsolutePath());
        ActivityController<AudioEffectActivity> screen = Robolectric.buildActivity(AudioEffectActivity.class,
                AudioEffectNavigator.newIntent(RuntimeEnvironment.getApplication(), input.getAbsolutePath())).setup();
        AudioEffectActivity activity = screen.get();
        activity.showRateDialog();
        shadowOf(getMainLooper()).idle();
        RateDialog dialog = (RateDialog) activity.getSupportFragmentManager().findFragmentByTag(RateDialog.class.getSimpleName());
        dialog.requireView().findViewById(R.id.btnCancel).performClick();
        shadowOf(getMainLooper()).idle();
        activity.showRateDialog();
        shadowOf(getMainLooper()).idle();
        // Null after the second call means the cancel recorded a wait that kept the dialog from
        // showing again.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(RateDialog.class.getSimpleName()));
        // Ends the screen's lifecycle so it does not outlive the test.
        screen.pause().stop().destroy();
    }
}
