/*
 * Waits three seconds in the calling coroutine, then has the launch activity navigate onward.
 */
package app.ui2

import com.torvozo.videovoicechanger.valsavia.ui.launch.LaunchActivity
import kotlinx.coroutines.delay

class LaunchDelayJob(val activity: LaunchActivity) {
    suspend fun run() {
        delay(3000L)
        activity.navigateNext()
    }
}
