/*
 * An open base with mutable fields and no logic of its own; isLoading starts false and callback
 * starts null.
 */
package app.ads

import app.core.AdGate

/**
 * State every full-screen ad manager shares: whether a load is in flight and the callback of the
 * ad being shown; the gate decides whether an ad may show now.
 */
open class BaseAdManager(val adGate: AdGate) {
    var isLoading = false

    // Held untyped because each manager keeps its own kind of callback here.
    var callback: Any? = null
}
