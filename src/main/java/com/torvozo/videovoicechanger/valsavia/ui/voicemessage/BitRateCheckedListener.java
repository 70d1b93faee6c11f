/*
 * Maps the checked bitrate radio button in the quality dialog to an index from 0 to 5 and stores
 * it under "bitRate" through the editor of the given AppData. It then posts a ConfigChangedEvent
 * on the default EventBus so subscribers can read the new setting.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import appdata.AppData;

import android.content.SharedPreferences;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.greenrobot.eventbus.EventBus;
import events.ConfigChangedEvent;

public final class BitRateCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final AppData preferences;
    public BitRateCheckedListener(AppData appData) {
        this.preferences = appData;
    }

    /**
     * The index rises with the bitrate, from kbps32 as 0 up to kbps320 as 5. An id that matches no
     * button falls back to 2, the same value as kbps128.
     */
    public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        int quality;
        if (checkedId == R.id.kbps128) {
            quality = 2;
        } else if (checkedId == R.id.kbps192) {
            quality = 3;
        } else if (checkedId == R.id.kbps256) {
            quality = 4;
        } else if (checkedId == R.id.kbps320) {
            quality = 5;
        } else if (checkedId == R.id.kbps32) {
            quality = 0;
        } else if (checkedId == R.id.kbps96) {
            quality = 1;
        } else {
            quality = 2;
        }
        AppData appData = this.preferences;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) appData.editor;
        editor.putInt("bitRate", quality);
        editor.apply();
        EventBus.getDefault().post(new ConfigChangedEvent());
    }
}
