/*
 * Builds a Handler whose messages are marked asynchronous, so synchronization barriers in the
 * looper's queue do not hold them back. From API 28 it calls the public static createAsync through
 * reflection. Below that it uses the hidden constructor taking a looper, a callback and an async
 * flag, and falls back to a plain Handler when that constructor is missing.
 */
package app.ads

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * The initializer runs createHandler once for the main looper when the object is first used.
     */
    init {
        // Tries to build a holder for the main looper; any failure is ignored.
        runCatching { BannerAdHolder(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            val invoke: Any? =
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                    .invoke(null, looper)
            return invoke as Handler
        }
        val method: Constructor<Handler>
        try {
            method = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
        } catch (unused: NoSuchMethodException) {
            return Handler(looper)
        }
        // Passes a null callback and true for the async flag; only the missing-constructor lookup
        // is caught, so exceptions from newInstance reach the caller.
        return method.newInstance(looper, null, java.lang.Boolean.TRUE)
    }
}
