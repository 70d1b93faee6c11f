/*
 * Ad callback that finishes the RecordActivity it holds when onComplete reports that the ad flow
 * has ended.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import app.callbacks.AdCallback;

public final class RecordFinishCallback implements AdCallback {
    public final RecordActivity activity;
    public RecordFinishCallback(RecordActivity recordActivity) {
        this.activity = recordActivity;
    }

    @Override
    public void onComplete() {
        activity.finish();
    }
}
