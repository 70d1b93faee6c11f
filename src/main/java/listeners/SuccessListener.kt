/*
 * Adapts a Play services task success to a plain Kotlin callback, passing the result on unchanged,
 * null included.
 */
package listeners

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to a screen callback (home's update-info handlers); kind tells the call
 * sites apart and does not change the delivery.
 */
class SuccessListener(private val callback: (Any?) -> Unit, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
