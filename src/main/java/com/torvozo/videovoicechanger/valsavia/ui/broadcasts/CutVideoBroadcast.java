/*
 * Receives broadcasts and ignores them, because onReceive does no work with the intent it gets.
 */
package com.torvozo.videovoicechanger.valsavia.ui.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CutVideoBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //Nothing to do
    }
}
