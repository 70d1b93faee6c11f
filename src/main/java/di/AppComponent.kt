/*
 * preferences() is a shortcut that calls get() on the provider each time it is used.
 */
package di

import javax.inject.Provider

/** Entry point to the app's preferences for classes that are not injected. */
interface AppComponent {
    fun sharePrefProvider(): Provider<Any?>

    fun preferences(): Any? = sharePrefProvider().get()
}
