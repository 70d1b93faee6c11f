/*
 * A Robolectric test that follows the language choice end to end. It builds each activity from the
 * intent the previous one recorded and picks French in the adapter. It then checks the analytics
 * log, the saved preference, App.app's locale, the restart intent's flags and the restarted
 * MainActivity's configuration.
 */
package com.torvozo.videovoicechanger.valsavia.ui.setting;

import android.content.Intent;

import com.torvozo.videovoicechanger.valsavia.ui.App;
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.model2.LanguageItem;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Settings -> language row -> pick French -> done: the choice is saved and Home comes back in it.
@RunWith(RobolectricTestRunner.class)
public class SettingLanguageTest {
    @Test
    public void aLanguagePickedFromSettingsIsSavedAndHomeRestartsInIt() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btnLanguage).performClick();
        Intent toLanguage = shadowOf(setting).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), toLanguage.getComponent().getClassName());
        // The default is true, so this passes only if the extra is present and set to false.
        assertFalse(toLanguage.getBooleanExtra("is_start_app", true));

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, toLanguage).setup().get();
        // Idling lets posted work run before the adapter's items are read.
        shadowOf(getMainLooper()).idle();
        List<LanguageItem> items = language.getAdapter().getItems();
        for (int i = 0; i < items.size(); i++) {
            // Every item whose language is fr gets selected, so with several the last one wins.
            // With none, nothing is selected and the later asserts fail.
            if (items.get(i).locale.getLanguage().equals("fr")) language.getAdapter().selectItem(i);
        }
        language.findViewById(R.id.btnDone).performClick();
        shadowOf(getMainLooper()).idle();

        // The tap is logged as an analytics event under its name.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("event lfo_click_next ")));
        assertEquals("fr", language.getSharedPreferences("shared_preferences_app", 0).getString("language_setting", null));
        assertEquals("fr", App.app.locale.getLanguage());
        Intent toMain = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // This is an exact equality, so any other flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, toMain.getFlags());

        // The restarted Home reads the new locale in attachBaseContext.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
