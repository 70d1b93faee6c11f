/*
 * Creates threads that all share one fixed name and the given daemon flag.
 */
package app.util.concurrent

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val name: String, private val daemon: Boolean) :
    ThreadFactory {
    override fun newThread(
        runnable: Runnable?,
    ): Thread {
        val thread = Thread(runnable, name)
        thread.isDaemon = daemon
        return thread
    }
}
