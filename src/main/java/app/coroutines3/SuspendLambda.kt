/*
 * Suspending lambda built on ContinuationBase with a fixed arity. When completion is null,
 * toString uses Reflection's lambda rendering; otherwise it uses the superclass text.
 */
package app.coroutines3

import continuations.Continuation2
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class SuspendLambda(override val arity: Int, completion: Continuation2<Any?>?) : ContinuationBase(completion), FunctionBase<Any?> {
    override fun toString(): String {
        return if (this.completion == null) {
            Reflection.renderLambdaToString(this)
        }
        else {
            super.toString()
        }
    }
}
