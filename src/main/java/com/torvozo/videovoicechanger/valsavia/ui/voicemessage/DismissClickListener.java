/*
 * Dialog button handler that closes its dialog, whichever button was pressed.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    public DismissClickListener() {
    }

    public void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
