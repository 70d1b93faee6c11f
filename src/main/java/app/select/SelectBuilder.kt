/*
 * Holds one clause of a select: the clause object, its register and processing functions, and what
 * registration produced. After registration, result holds either a Segment or a DisposableHandle,
 * and cancel releases whichever it is. createCancellationAction asks the optional
 * processResultFunc for a cancellation handler, passing it the select, the onCancellation
 * parameter and the internal result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.select

import app.clause.ClauseParameter
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.Segment
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.FunctionReferenceImpl

class SelectBuilder(
    val owner: SelectImplementation<*>,
    val clauseObject: Any?,
    block: Function3<Any?, Any?, Any?, Any?>,
    val registerClause: Function3<Any?, Any?, Any?, Any?>,
    val onCancellation: ClauseParameter,
    val parent: SuspendLambda,
    val processResultFunc: Function3<Any?, Any?, Any?, Any?>?,
) {

    var result: Any? = null
    val block: FunctionReferenceImpl = block as FunctionReferenceImpl
    /**
     * Stays -1 until the clause's slot is assigned; cancel passes this index to
     * Segment.onCancellation.
     */
    var indexInClauses = -1

    @Suppress("UNCHECKED_CAST")
    fun createCancellationAction(
        select: SelectImplementation<*>,
        internalResult: Any?
    ): Function3<Any?, Any?, Any?, Any?>? {
        val function = processResultFunc
        return if (function != null) {
            function.invoke(select, onCancellation, internalResult) as Function3<Any?, Any?, Any?, Any?>
        } else {
            // Without a processing function, no cancellation handler is built.
            null
        }
    }

    // Releases what the clause registered: either a segment slot or a disposable handle.
    fun cancel() {
        when (val localResult = result) {
            is Segment<*> -> localResult.onCancellation(indexInClauses, owner.context)
            is DisposableHandle -> localResult.dispose()
        }
    }
}
