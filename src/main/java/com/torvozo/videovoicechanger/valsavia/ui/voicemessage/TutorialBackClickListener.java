/*
 * Click handler for the tutorial activity's buttons that calls onBackPressed whatever kind it was
 * built with, so all three branches act the same.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import android.view.View;

public final class TutorialBackClickListener implements android.view.View.OnClickListener {
    public final VoiceMessageTutorialActivity activity;
    public final int kind;
    public TutorialBackClickListener(VoiceMessageTutorialActivity voiceMessageTutorialActivity, int i) {
        this.kind = i;
        this.activity = voiceMessageTutorialActivity;
    }

    public void onClick(View view) {
        switch (kind) {
            case 0:
                this.activity.onBackPressed();
                break;
            case 1:
                this.activity.onBackPressed();
                break;
            default:
                this.activity.onBackPressed();
                break;
        }
    }
}
