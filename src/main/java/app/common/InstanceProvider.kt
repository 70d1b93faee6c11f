/*
 * A function object whose every call returns a new, empty, mutable HashMap keyed by string.
 */
package app.common

/**
 * Builds the value of one of the app's lazy holders, picked by kind. The tree uses only kind 3,
 * ContextHolder's: the screens now open, by class name, which BaseActivity adds and removes.
 */
class InstanceProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any = HashMap<String, Any>()
}
