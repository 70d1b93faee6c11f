/*
 * Dialog button handler for RecordActivity. Kind 0 cancels the dialog and finishes the activity.
 * Any other kind opens the system app-details settings screen for the package named in the URI and
 * leaves both the dialog and the activity as they are.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import android.content.Intent;
import android.net.Uri;

public final class SettingsDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int kind;
    public final RecordActivity recordActivity;

    public SettingsDialogClickListener(RecordActivity activity, int i) {
        this.kind = i;
        this.recordActivity = activity;
    }

    public void onClick(android.content.DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.cancel();
                this.recordActivity.finish();
                break;
            default:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.voicechanger.audioeffect.editor.funnyvoice"));
                this.recordActivity.startActivity(intent);
                break;
        }
    }
}
