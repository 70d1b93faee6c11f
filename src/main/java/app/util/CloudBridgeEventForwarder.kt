/*
 * Callback that ignores the event name and wraps code 11, the config id and the held event list in
 * A_2 for G_2.L.
 */
package app.util

import com.facebook.internal.G_2
import com.ironsource.sdk.controller.A_2
import kotlin.jvm.functions.Function2

class CloudBridgeEventForwarder(private val transformedEvents: MutableList<Any>) : Function2<String, Int?, Unit> {

    override fun invoke(eventName: String, rawConfigId: Int?) {
        G_2.L(A_2(11, rawConfigId, transformedEvents))
    }
}
