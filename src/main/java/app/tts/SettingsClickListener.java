/*
 * Click handler shared by the two buttons of OpenLanguageDialog; the action code chosen at
 * construction selects the behaviour.
 */
package app.tts;

import android.content.Intent;
import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final OpenLanguageDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Action 0 opens the system text-to-speech settings and then closes the dialog.
            case 0:
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), so the settings screen
                // starts in its own task.
                intent.setFlags(268435456);
                this.dialog.startActivity(intent);
                this.dialog.dismiss();
                return;
            // Any other code, including 1, only closes the dialog.
            default:
                this.dialog.dismiss();
                return;
        }
    }

    public SettingsClickListener(OpenLanguageDialog openLanguageDialog, int i) {
        this.action = i;
        this.dialog = openLanguageDialog;
    }
}
