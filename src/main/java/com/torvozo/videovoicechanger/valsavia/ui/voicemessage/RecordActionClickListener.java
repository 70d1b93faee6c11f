/*
 * One click handler type for the record screen's buttons, where actionId picks the action. The
 * actions are toggling or starting a recording through RecordService intents, stopping, opening
 * the quality dialog, going back, and toggling keep-screen-on. It reads and writes fields of the
 * RecordActivity it holds (keepScreenOn, binding, handler) and the static
 * RecordActivity.recordName, so it must be built with the activity it acts on.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.audio.StoragePaths;
import ticker.RecordTickRunnable;
import com.voicechanger.audioeffect.editor.funnyvoice.R;
import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.RecordService;
import app.util.AppHelpers;

public final class RecordActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final RecordActivity recordActivity;

    public RecordActionClickListener(RecordActivity activity, int type) {
        this.actionId = type;
        this.recordActivity = activity;
    }

    /**
     * Creates a new dialog on each click and shows it under the tag "mydialog".
     */
    private void showQualityDialog(View view) {
        RecordQualityDialogFragment dialog;
        synchronized (RecordQualityDialogFragment.class) {
            dialog = new RecordQualityDialogFragment();
        }
        dialog.show(recordActivity.getSupportFragmentManager(), "mydialog");
    }

    @Override
    public void onClick(View view) {
        // Ids 1 and 3 both call stopRecording, and ids 2 and 6 both open the quality dialog. Any
        // id not listed here starts a recording.
        switch (actionId) {
            case 0:
                // Toggle recording through the service
                Intent toggleIntent = new Intent(recordActivity, RecordService.class);
                toggleIntent.setAction("com.supereffect.studio.voicechanger.action_toggle_record");
                recordActivity.startService(toggleIntent);
                break;
            case 1:
                RecordActivity.stopRecording(recordActivity);
                break;
            case 2:
                showQualityDialog(view);
                break;
            case 3:
                RecordActivity.stopRecording(recordActivity);
                break;
            case 4:
                // Back button
                recordActivity.onBackPressed();
                break;
            case 5:
                // Toggle keep screen on
                RecordActivity activity = recordActivity;
                // The new state is saved under "screenon" in the default shared preferences. The
                // toast, window flag 128 and button image then follow it: the flag is added when
                // the state is on and cleared when it is off.
                activity.keepScreenOn = !activity.keepScreenOn;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("screenon", activity.keepScreenOn);
                editor.apply();
                if (activity.keepScreenOn) {
                    AppHelpers.showToast(R.string.keep_screen_always_on, (Context) activity.getApplicationContext());
                    activity.getWindow().addFlags(128);
                    activity.binding.alwayOnButton.setImageResource(2131231647);
                } else {
                    AppHelpers.showToast(R.string.screen_auto_turn_off, (Context) activity.getApplicationContext());
                    activity.getWindow().clearFlags(128);
                    activity.binding.alwayOnButton.setImageResource(2131231646);
                }
                break;
            case 6:
                showQualityDialog(view);
                break;
            default:
                // Validate the file name, then start recording
                activity = recordActivity;
                // A null or empty name stops here with a toast. Otherwise the name is checked
                // against the first 15 entries of invalidFileNameChars, and any match shows an
                // invalid-name toast and returns before the service is started.
                if (!TextUtils.isEmpty(RecordActivity.recordName)) {
                    String[] invalidChars = StoragePaths.invalidFileNameChars;
                    for (int i = 0; i < 15; ++i) {
                        String invalidChar = invalidChars[i];
                        if (RecordActivity.recordName.contains(invalidChar)) {
                            AppHelpers.showToast(R.string.invalid_file_name, (Context) activity);
                            return;
                        }
                    }

                    // All pending handler work is removed first, so only one RecordTickRunnable is
                    // queued, and it runs 200 ms later.
                    activity.handler.removeCallbacksAndMessages(null);
                    activity.handler.postDelayed(new RecordTickRunnable(activity), 200);
                    Intent intent = new Intent(activity, com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.RecordService.class);
                    intent.setAction("com.supereffect.studio.voicechanger.action_start_record");
                    intent.setFlags(2);
                    // From API 26, a service started while the app may be in the background has to
                    // be started as a foreground service, so ContextCompat.startForegroundService
                    // is used there. Older versions use startService.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextCompat.startForegroundService((Context) activity, intent);
                    } else {
                        activity.startService(intent);
                    }
                    return;
                } else {
                    AppHelpers.showToast(R.string.please_enter_file_name, (Context) activity);
                    return;
                }
        }
    }
}
