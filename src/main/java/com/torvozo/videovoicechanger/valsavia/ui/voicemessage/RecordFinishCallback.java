package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import listeners.FinishListener;

/**
 * Closes the activity when the finish listener fires.
 */
public final class RecordFinishCallback implements FinishListener {
    public final RecordActivity activity;
    public RecordFinishCallback(RecordActivity recordActivity) {
        this.activity = recordActivity;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
