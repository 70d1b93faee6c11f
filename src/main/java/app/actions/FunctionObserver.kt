/*
 * Wraps a one-argument function as a LiveData Observer whose identity comes from that function
 * rather than from the wrapper object. onChanged forwards each emitted value, and
 * getFunctionDelegate exposes the function. equals and hashCode both derive from that function, so
 * two wrappers around equal functions compare equal and hash alike. The kind constructor argument
 * selects a when branch in equals and hashCode, but every branch computes the same result, so kind
 * never changes behaviour.
 */
package app.actions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer bọc một hàm; equals/hashCode dựa trên hàm được bọc.
 */
class FunctionObserver(
    private val kind: Int,
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    /**
     * LiveData calls this on the main thread with each new value, and the value is forwarded
     * unchanged, null included.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Implementing FunctionAdapter lets equals, here or in any other FunctionAdapter observer,
     * reach the function wrapped on the other side.
     */
    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * True only when other is an Observer that also implements FunctionAdapter and whose delegate
     * equals this function. A non-Observer becomes null through as? and fails the is check, so
     * equals(null) is false. Equality therefore rests on the wrapped function's own equals: two
     * wrappers of one lambda instance match, while two distinct instances match only if their type
     * defines equality.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        1 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        2 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        3 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        4 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        5 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        6 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        7 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        8 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        9 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        10 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        11 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        12 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        13 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        14 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        15 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        16 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        17 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        18 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        19 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        20 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        21 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        22 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        23 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        24 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        25 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        26 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        27 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        28 -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
        else -> (other as? Observer<*>).let { it is FunctionAdapter && function == it.functionDelegate }
    }

    /**
     * Returns the wrapped function's hash, so equal wrappers, which hold equal functions, share a
     * hash code as the equals/hashCode contract requires.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> function.hashCode()
        1 -> function.hashCode()
        2 -> function.hashCode()
        3 -> function.hashCode()
        4 -> function.hashCode()
        5 -> function.hashCode()
        6 -> function.hashCode()
        7 -> function.hashCode()
        8 -> function.hashCode()
        9 -> function.hashCode()
        10 -> function.hashCode()
        11 -> function.hashCode()
        12 -> function.hashCode()
        13 -> function.hashCode()
        14 -> function.hashCode()
        15 -> function.hashCode()
        16 -> function.hashCode()
        17 -> function.hashCode()
        18 -> function.hashCode()
        19 -> function.hashCode()
        20 -> function.hashCode()
        21 -> function.hashCode()
        22 -> function.hashCode()
        23 -> function.hashCode()
        24 -> function.hashCode()
        25 -> function.hashCode()
        26 -> function.hashCode()
        27 -> function.hashCode()
        // This is the highest explicit kind. Any other value, negative ones included, falls
        // through to else with the same result.
        28 -> function.hashCode()
        else -> function.hashCode()
    }
}
