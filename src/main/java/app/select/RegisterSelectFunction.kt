/*
 * Wraps the timeout clause's register step as a three-argument function object. It casts the first
 * two arguments to the OnTimeout clause and the select instance. For a positive timeout it
 * schedules a DispatchRunnable on the select's context through invokeOnTimeout and keeps the
 * returned handle on the select implementation, so the pending action can be disposed later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.select

import app.dispatch2.DispatchRunnable
import kotlinx.coroutines.delay
import kotlin.jvm.internal.FunctionReferenceImpl

class RegisterSelectFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    companion object {
        @JvmField
        val INSTANCE = RegisterSelectFunction(
            3, OnTimeout::class.java, "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0
        )
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onTimeout = p1 as OnTimeout
        val select = p2 as SelectInstance<*>
        val timeMillis = onTimeout.timeMillis
        if (timeMillis <= 0L) {
            // A non-positive timeout completes the selection right away.
            (select as SelectImplementation<*>).internalResult = Unit
        } else {
            val action = DispatchRunnable(24, select, onTimeout)
            val implementation = select as SelectImplementation<*>
            val context = implementation.context
            // invokeOnTimeout returns a DisposableHandle; storing it here is the only reference
            // the select keeps to the scheduled action.
            implementation.disposableHandleOrSegment =
                context.delay.invokeOnTimeout(timeMillis, action, context)
        }
        // The third argument is never read, and the result is always Unit, so the call matters
        // only for its side effects.
        return Unit
    }
}
