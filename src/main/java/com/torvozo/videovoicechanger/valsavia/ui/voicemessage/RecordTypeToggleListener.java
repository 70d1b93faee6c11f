/*
 * Click handler for one file-type card in RecordQualityDialogFragment: kind 0 is music, 1 is
 * ringtone, 2 is alarm and any other value is podcast. Each click inverts the matching flag on the
 * dialog, writes the new value to its "record_type_*" key through the AppData editor, and repaints
 * all cards with updateTypeColors. This keeps the field, the stored value and the colors in step.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import appdata.AppData;

import android.content.SharedPreferences;
import android.view.View;

public final class RecordTypeToggleListener implements View.OnClickListener {
    /**
     * The four listeners built in onViewCreated share one AppData, so they all write through the
     * same editor.
     */
    public final AppData preferences;
    public final int kind;
    public final RecordQualityDialogFragment dialog;

    public RecordTypeToggleListener(RecordQualityDialogFragment fragment, AppData appData, int i) {
        this.kind = i;
        this.dialog = fragment;
        this.preferences = appData;
    }

    public void onClick(View view) {
        RecordQualityDialogFragment fragment;
        AppData appData;
        SharedPreferences.Editor editor;
        boolean value;
        switch (kind) {
            case 0:
                // Example: musicEnabled true becomes false, "record_type_music" is saved as false,
                // and the music card returns to -1 with its label in the default color.
                fragment = this.dialog;
                value = !fragment.musicEnabled;
                fragment.musicEnabled = value;
                appData = this.preferences;
                editor = (SharedPreferences.Editor) appData.editor;
                editor.putBoolean("record_type_music", value);
                editor.apply();
                this.dialog.updateTypeColors();
                break;
            case 1:
                fragment = this.dialog;
                value = !fragment.ringtoneEnabled;
                fragment.ringtoneEnabled = value;
                appData = this.preferences;
                editor = (SharedPreferences.Editor) appData.editor;
                editor.putBoolean("record_type_ringtone", value);
                editor.apply();
                this.dialog.updateTypeColors();
                break;
            case 2:
                fragment = this.dialog;
                value = !fragment.alarmEnabled;
                fragment.alarmEnabled = value;
                appData = this.preferences;
                editor = (SharedPreferences.Editor) appData.editor;
                editor.putBoolean("record_type_alarm", value);
                editor.apply();
                this.dialog.updateTypeColors();
                break;
            // Any kind other than 0, 1 or 2 lands here and toggles podcast.
            default:
                fragment = this.dialog;
                value = !fragment.podcastEnabled;
                fragment.podcastEnabled = value;
                appData = this.preferences;
                editor = (SharedPreferences.Editor) appData.editor;
                editor.putBoolean("record_type_podcast", value);
                editor.apply();
                this.dialog.updateTypeColors();
                break;
        }
    }
}
