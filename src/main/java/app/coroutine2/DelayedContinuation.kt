/*
 * Resumes a suspended delay: it stores the resumed value, sets the top bit of label, and runs
 * CoroutineLauncher.awaitDelay again with a zero delay and this continuation.
 */
package app.coroutine2

import app.coroutines3.ContinuationBase
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.w_2

class DelayedContinuation(completion: Continuation<Any?>?) : ContinuationBase(completion) {
    var result: Any? = null
    var label = 0
    var function: Function2<Any?, Any?, Any?>? = null
    var ref: w_2? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return CoroutineLauncher.awaitDelay(0L, null, this)
    }

}
