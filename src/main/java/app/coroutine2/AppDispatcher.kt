/*
 * Provides a base for dispatchers that sit in a coroutine context under the
 * ContinuationInterceptor key and can also be found under their own Key. get and minusKey resolve
 * both kinds of key, while subclasses supply dispatch and may override dispatchNow,
 * isDispatchNeeded and limitParallelism.
 */
package app.coroutine2

import app.coroutines2.LimitedDispatcher
import coroutines2.ParallelismChecks
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class AppDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    // Key that also matches subclasses of this dispatcher through the interceptor key.
    companion object Key : ElementKey(ContinuationInterceptor, { it as? AppDispatcher })

    final override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        @Suppress("UNCHECKED_CAST")
        if (key is ElementKey) {
            // With Key, baseKey is ContinuationInterceptor, which equals this element's key, so
            // castElement returns this dispatcher; an ElementKey for another base yields null.
            if (key === this.key || key.baseKey === this.key) key.castElement(this) as? E else null
        } else {
            if (ContinuationInterceptor === key) this as E else null
        }

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key is ElementKey) {
            // Removal needs both a key match and a successful cast, so removing by the key of a
            // subclass this dispatcher is not an instance of leaves it in place.
            if ((key === this.key || key.baseKey === this.key) && key.castElement(this) != null) EmptyCoroutineContext else this
        } else {
            if (ContinuationInterceptor === key) EmptyCoroutineContext else this
        }

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    open fun dispatchNow(context: CoroutineContext, block: Runnable) {
        dispatch(context, block)
    }

    /**
     * By default only UnconfinedDispatcher reports false.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is UnconfinedDispatcher

    open fun limitParallelism(maxWorkers: Int, name: String?): AppDispatcher {
        ParallelismChecks.checkParallelism(maxWorkers)
        // maxWorkers goes through ParallelismChecks before this dispatcher is wrapped.
        return LimitedDispatcher(this, maxWorkers, name)
    }

    override fun toString(): String = javaClass.simpleName + "@" + CoroutineLauncher.getHexAddress(this)
}
