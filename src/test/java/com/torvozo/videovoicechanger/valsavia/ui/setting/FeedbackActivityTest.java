/*
 * Two paths into FeedbackActivity. From Settings, the feedback row sends arg_feedback false, and
 * submitting finishes the screen. Opened with arg_feedback true, submitting instead starts
 * MainActivity with tab_export 1 and flags that clear the task.
 */
package com.torvozo.videovoicechanger.valsavia.ui.setting;

import android.content.Intent;

import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Settings' feedback row opens FeedbackActivity; sending leaves it (to Home when opened from the uninstall survey).
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Test
    public void feedbackFromSettingsIsSentAndCloses() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btnFeedback).performClick();
        Intent toFeedback = shadowOf(setting).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), toFeedback.getComponent().getClassName());
        // The default given is true, so a false result proves the extra was sent and set to false.
        assertFalse(toFeedback.getBooleanExtra("arg_feedback", true));

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, toFeedback).setup().get();
        feedback.findViewById(R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackFromTheUninstallSurveyGoesHome() {
        // The component is set by package and class name, the way the uninstall survey's intent
        // would be built.
        Intent intent = new Intent().setClassName("com.voicechanger.audioeffect.editor.funnyvoice", FeedbackActivity.class.getName())
                .putExtra("arg_feedback", true);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        feedback.findViewById(R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();
        Intent home = shadowOf(feedback).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The extra comes back as a Serializable, so 1 is compared as a boxed Integer.
        assertEquals(1, home.getSerializableExtra("tab_export"));
        // Exact equality: those two flags must be the only ones set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }
}
