/*
 * Suspends the caller for 20 milliseconds without blocking its thread.
 */
package app.actions

import kotlinx.coroutines.delay

suspend fun DelayCoroutine() {
    delay(20L)
}
