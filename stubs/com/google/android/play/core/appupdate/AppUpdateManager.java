// Stand-in for Play Core's in-app update AppUpdateManager: the store reports no newer version (unless a test's own call
// setUpdateAvailableForTest says so); for an available one the update flow opens the store's page of the app.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {
    private static boolean updateAvailable;
    private final Context context;

    AppUpdateManager(Context context) {
        this.context = context;
    }

    public static void setUpdateAvailableForTest(boolean available) {
        updateAvailable = available;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(updateAvailable ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    // Returns whether a flow was started: only for an available update.
    public boolean startUpdateFlowForResult(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher, AppUpdateOptions options) {
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
            return false;
        }
        // Unlike Play Core's in-app update screen, this opens the app's store page, and the
        // options' update type is ignored.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        launcher.launch(new IntentSenderRequest.Builder(PendingIntent.getActivity(context, 0, store, PendingIntent.FLAG_IMMUTABLE)).build());
        return true;
    }
}
