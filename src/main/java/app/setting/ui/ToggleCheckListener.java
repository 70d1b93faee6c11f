/*
 * Reacts to a checked-state change, with kind choosing the action on target. Kinds 0, 1 and 2
 * treat target as a GrantPermissionActivity and ask its permission manager for audio, video or
 * file permission through the matching launcher. Any other kind treats target as a Chip and passes
 * the event on.
 */
package app.setting.ui;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.torvozo.videovoicechanger.valsavia.ui.setting.GrantPermissionActivity;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public ToggleCheckListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        KeyEvent.Callback callback = this.target;
        // A target of the wrong type for its kind fails with ClassCastException only when an event
        // arrives, not at construction.
        switch (this.kind) {
            case 0:
                int i = GrantPermissionActivity.initialIndex;
                // Only a change to checked requests the permission; unchecking does nothing here.
                if (z) {
                    GrantPermissionActivity grantPermissionActivity = (GrantPermissionActivity) callback;
                    grantPermissionActivity.getPermissionManager().requestAudioPermission(grantPermissionActivity.audioPermissionLauncher);
                    return;
                }
                return;
            case 1:
                int j = GrantPermissionActivity.initialIndex;
                if (z) {
                    GrantPermissionActivity videoPermissionActivity = (GrantPermissionActivity) callback;
                    videoPermissionActivity.getPermissionManager().requestVideoPermission(videoPermissionActivity.videoPermissionLauncher);
                    return;
                }
                return;
            case 2:
                int n = GrantPermissionActivity.initialIndex;
                if (z) {
                    GrantPermissionActivity filePermissionActivity = (GrantPermissionActivity) callback;
                    filePermissionActivity.getPermissionManager().requestFilePermission(filePermissionActivity.filePermissionLauncher);
                    return;
                }
                return;
            default:
                // The event goes to the listener held in the chip's i field only when that field
                // is not null; otherwise it is dropped.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) callback).i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
