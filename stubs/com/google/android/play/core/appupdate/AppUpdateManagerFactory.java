// Stand-in for Play Core's in-app update AppUpdateManagerFactory: builds the stand-in manager (no Play Store here).
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context);
    }
}
