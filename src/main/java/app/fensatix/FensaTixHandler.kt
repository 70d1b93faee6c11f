/*
 * Marks objects as crashed when a throwable is handled while the handler is enabled, so later
 * isCrashed calls report true for them. When H_2.c() holds, the throwable is also given to g_2.h
 * and to a FensaTix report logger.
 */
package app.fensatix

import app.crashreport.ReportType
import com.facebook.H_2
import com.facebook.appevents.g_2
import com.facebook.appevents.j_2
import java.util.Collections
import java.util.WeakHashMap

object FensaTixHandler {
    /**
     * Weak keys let crashed objects be garbage-collected; membership follows their equals and
     * hashCode.
     */
    private val crashedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    var enabled = false

    fun handleThrowable(o: Any, t: Throwable?) {
        if (!enabled) {
            return
        }

        crashedObjects.add(o)

        if (H_2.c()) {
            g_2.h(t)
            val logger = j_2.b(t, ReportType.FensaTix)
            logger.b()
        }
    }

    fun isCrashed(o: Any): Boolean {
        return crashedObjects.contains(o)
    }
}
