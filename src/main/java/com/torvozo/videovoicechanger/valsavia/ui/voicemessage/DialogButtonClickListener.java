/*
 * Click handler shared by dialog buttons, where kind picks the action. Kind 0 sends the user to
 * the system overlay-permission screen for this package and then dismisses the dialog. Kind 1
 * dismisses the dialog. Any other kind dismisses it as a RecordQualityDialogFragment; the quality
 * dialog's OK button uses kind 2.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity;

public final class DialogButtonClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final DialogFragment dialog;
    public DialogButtonClickListener(DialogFragment dialogFragment, int i) {
        this.kind = i;
        this.dialog = dialogFragment;
    }

    public void onClick(View view) {
        DialogFragment dialog;
        switch (kind) {
            case 0:
                dialog = this.dialog;
                // The host activity is cast to MainActivity, so kind 0 fits only dialogs shown
                // from that activity. The result comes back to it with request code 11.
                if (dialog.getActivity() != null) {
                    // Open the overlay permission screen for this app
                    MainActivity activity = (MainActivity) dialog.getActivity();
                    activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + activity.getPackageName())), 11);
                }
                // Dismisses only while the fragment is still resumed, since opening the settings
                // screen may already have paused it.
                if (dialog.isResumed()) {
                    dialog.dismiss();
                }
                break;
            case 1:
                this.dialog.dismiss();
                break;
            // The cast requires the dialog to be a RecordQualityDialogFragment; any other dialog
            // type throws ClassCastException here.
            default:
                ((RecordQualityDialogFragment) this.dialog).dismiss();
                break;
        }
    }
}
