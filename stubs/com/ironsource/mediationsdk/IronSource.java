// Stand-in for IronSource's (LevelPlay) SDK entry point: there is no IronSource mediation here, so it only keeps the foreground and consent state it is told.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
    private static Activity resumedActivity;
    private static Boolean consent;

    private IronSource() {
    }

    /**
     * The activity is stored and never read here, unlike LevelPlay, which acts on it.
     */
    public static synchronized void onResume(Activity activity) {
        resumedActivity = activity;
    }

    public static synchronized void onPause(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    public static synchronized void setConsent(boolean consentGiven) {
        consent = consentGiven;
    }
}
