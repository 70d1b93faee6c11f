/*
 * Adapts a Kotlin function to a LiveData Observer. Every kind value forwards the new value to the
 * same function, so kind has no effect on behaviour.
 */
package app.actions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapper around a function; equality and hash follow the wrapped function
class ObserverDelegate(
    private val kind: Int,
    private val delegate: (Any?) -> Any?,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> delegate.invoke(value)
            1 -> delegate.invoke(value)
            2 -> delegate.invoke(value)
            3 -> delegate.invoke(value)
            4 -> delegate.invoke(value)
            5 -> delegate.invoke(value)
            6 -> delegate.invoke(value)
            7 -> delegate.invoke(value)
            8 -> delegate.invoke(value)
            9 -> delegate.invoke(value)
            else -> delegate.invoke(value)
        }
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping an equal function; hashCode
     * uses the same function, so equal wrappers hash alike.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) delegate == other.functionDelegate else false

    override fun getFunctionDelegate(): Function<*> =
        delegate

    override fun hashCode(): Int = delegate.hashCode()
}
