/*
 * Runs on the timer's thread and reads two static fields of RecordActivity. Only while the name is
 * automatic and the minute has moved does it post a RecordDelayedTask to the UI thread.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import java.util.Calendar;
import java.util.TimerTask;

/**
 * Runs every second while the record screen is open: when the minute changes and the name is
 * still the automatic one, the default name is rebuilt on the main thread (RecordDelayedTask).
 */
public final class RecordTimerTask extends TimerTask {
    public final RecordActivity recordActivity;
    public final int kind;

    public RecordTimerTask(RecordActivity activity, int kind) {
        this.recordActivity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Example: with recordMinute 14, a tick at 12:15 posts the task, while a tick at 12:14
        // does nothing. The rename goes through runOnUiThread because views may only be changed
        // there.
        if (RecordActivity.autoNamed && Calendar.getInstance().get(Calendar.MINUTE) != RecordActivity.recordMinute) {
            recordActivity.runOnUiThread(new RecordDelayedTask(this, 1));
        }
    }
}
