/*
 * Builds the launch intent with the shortcut extra and lets the splash run in real time until it
 * starts the next screen. Each following screen is built from the intent the previous one started,
 * and the test checks the extras, the selected reason and the final system settings intent. Every
 * step reads Robolectric's record of started activities. That record only fills once the main
 * looper has run the work a click posted.
 */
package com.torvozo.videovoicechanger.valsavia.ui.uninstall;

import android.app.Activity;
import android.content.Intent;

import com.torvozo.videovoicechanger.valsavia.ui.launch.LaunchActivity;
import com.torvozo.videovoicechanger.valsavia.ui.setting.FeedbackActivity;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The "static" app shortcut opens the uninstall survey: feedback, or the reasons and the app's system page.
@RunWith(RobolectricTestRunner.class)
public class UninstallActivityTest {
    /**
     * Clicks the view and drains the main looper so the work the click posted runs. Returns the
     * next activity this activity started, or null when it started none; each call takes that
     * intent off the record.
     */
    private static Intent clickAndFollow(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theShortcutOpensTheSurveyAndItsReasons() throws Exception {
        Intent shortcut = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("shortcut_id", "static");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, shortcut).setup().get();
        // Each pass advances the looper one second of its own time, then sleeps 100 ms of real
        // time, so both posted delays and real-time waits can pass. The loop gives up after 8 s of
        // real time.
        Intent next = null;
        // The splash waits for its interstitial up to 5 s of real time.
        for (long end = System.currentTimeMillis() + 8000; next == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(launch).getNextStartedActivity();
        }
        assertEquals(UninstallActivity.class.getName(), next.getComponent().getClassName());

        UninstallActivity uninstall = Robolectric.buildActivity(UninstallActivity.class, next).setup().get();
        Intent feedback = clickAndFollow(uninstall, R.id.btnFeedback);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback screen must be opened with arg_feedback set, since the false default would
        // be read when the extra is absent.
        assertTrue(feedback.getBooleanExtra("arg_feedback", false));
        Intent reasons = clickAndFollow(uninstall, R.id.btnStillWant);
        assertEquals(ReasonUninstallActivity.class.getName(), reasons.getComponent().getClassName());

        ReasonUninstallActivity reason = Robolectric.buildActivity(ReasonUninstallActivity.class, reasons).setup().get();
        // btnIssue2 selects "Too many ads", which getSelectedReason returns at once, with no
        // looper idling.
        reason.findViewById(R.id.btnIssue2).performClick();
        assertEquals("Too many ads", reason.getSelectedReason());
        Intent system = clickAndFollow(reason, R.id.btnUninstall);
        // The last step opens the system's application details page for this app's own package,
        // given as a package: URI.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", system.getAction());
        assertEquals("package:" + reason.getPackageName(), system.getDataString());
    }
}
