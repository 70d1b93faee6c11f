/*
 * Forwards every activity resume and pause to the Adjust and IronSource SDKs. The other lifecycle
 * callbacks do nothing. None of it runs until an Application registers this object with
 * registerActivityLifecycleCallbacks.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.ironsource.mediationsdk.IronSource

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // Adjust resume
        Adjust.onResume()
        // IronSource is handed the resumed activity itself, while Adjust's call takes no argument.
        // Each of these calls has a matching pause call in onActivityPaused.
        IronSource.onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Adjust pause
        Adjust.onPause()
        IronSource.onPause(activity)
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
