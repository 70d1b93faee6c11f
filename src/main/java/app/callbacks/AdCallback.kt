/*
 * Declared as a fun interface, so Kotlin callers may pass a lambda for onComplete.
 */
package app.callbacks

/**
 * Told when a full-screen ad is over, or was not shown at all, so the screen goes on with its
 * action either way.
 */
fun interface AdCallback {
    fun onComplete()
}
