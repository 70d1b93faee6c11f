/*
 * Base continuation that holds a coroutine context and caches an intercepted wrapper. The context
 * comes from the completion or is passed in directly. intercepted() wraps this continuation in a
 * DispatchedContinuation when the context holds an element under ContinuationKey, and otherwise
 * uses the continuation itself. releaseIntercepted() releases any CancellableContinuation found in
 * that wrapper's state, then replaces the cached wrapper with Instance.
 */
package app.coroutines3

import app.coroutine2.AppDispatcher
import app.coroutine2.CancellableContinuation
import app.coroutines2.DispatchedContinuation
import app.coroutines2.ResumeState
import continuations.ContextElement
import continuations.Continuation2
import continuations.ContinuationKey
import continuations.CoroutineContext

internal abstract class ContinuationBase : ContinuationImpl {

    private val _context: CoroutineContext?
    @Transient
    private var intercepted: Continuation2<Any?>? = null

    constructor(completion: Continuation2<Any?>?) : super(completion) {
        this._context = completion?.context
    }

    constructor(completion: Continuation2<Any?>?, _context: CoroutineContext?) : super(completion) {
        this._context = _context
    }

    /**
     * Throws when no context was supplied, for example when the first constructor gets a null
     * completion.
     */
    override val context: CoroutineContext
        get() = this._context!!

    fun intercepted(): Continuation2<Any?> {
        var continuation = this.intercepted
        if (continuation == null) {
            val interceptor = this.context.get(ContinuationKey) as ContextElement?
            continuation = (if (interceptor != null) {
                val appDispatcher = interceptor as AppDispatcher
                val dispatchedContinuation: Continuation2<Any?> = DispatchedContinuation(appDispatcher, this)
                (dispatchedContinuation)
            } else {
                this
            })
            // Cached so that later calls return the same wrapper until releaseIntercepted replaces
            // it.
            this.intercepted = continuation
        }

        return continuation
    }

    override fun releaseIntercepted() {
        val intercepted = this.intercepted
        if (intercepted != null && intercepted !== this) {
            val element = this.context.get(ContinuationKey) as ContextElement
            val dispatchedContinuation = intercepted as DispatchedContinuation

            // Spin while another thread holds the claimed marker
            while (DispatchedContinuation.stateUpdater.get(dispatchedContinuation) === ResumeState.claimed) {
                continue
            }

            val obj = DispatchedContinuation.stateUpdater.get(dispatchedContinuation)
            var cancellableContinuation = obj as? CancellableContinuation
            if (cancellableContinuation != null) {
                cancellableContinuation.release()
            }
        }

        this.intercepted = Instance
    }

}
