/*
 * Polls the ActivityManager's error-state list for this app's own hung process and reports the
 * main thread's stack once per distinct stack. The caller decides how often checkProcessError
 * runs. lastStack is the state carried from one call to the next.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.fensatix.FensaTixHandler
import app.tasks.Limiter
import com.facebook.appevents.j_2
import com.facebook.appevents.n_2
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {
    @JvmField
    val uid = Process.myUid()
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField
    var lastStack: String = ""
    @JvmField
    val limiter = Limiter(18)

    @JvmStatic
    fun checkProcessError(manager: ActivityManager) {
        if (FensaTixHandler.isCrashed(AnrDetector::class.java)) {
            return
        }
        try {
            val processesInErrorState = manager.processesInErrorState
            if (processesInErrorState != null) {
                for (next in processesInErrorState) {
                    // condition 2 is NOT_RESPONDING
                    if (next.condition == 2 && next.uid == uid) {
                        val stackTraceElementArr = Looper.getMainLooper().thread.stackTrace
                        val array = JSONArray()
                        for (stackTraceElement in stackTraceElementArr) {
                            array.put(stackTraceElement.toString())
                        }
                        val e = array.toString()
                        // Both conditions must hold. lastStack only advances when they do, so a
                        // stack that n_2.l rejects can still be reported on a later poll.
                        if (e != lastStack && n_2.l(Looper.getMainLooper().thread)) {
                            lastStack = e
                            j_2.a(next.shortMsg, e).b()
                        }
                    }
                }
            }
        } catch (th: Throwable) {
            // Any failure is handed to FensaTixHandler, and once it marks this class as crashed
            // the check returns early on later calls.
            FensaTixHandler.handleThrowable(AnrDetector::class.java, th)
        }
    }
}
