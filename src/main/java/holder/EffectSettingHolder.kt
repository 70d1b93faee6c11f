/*
 * Holds a single nullable callback, so callers must null-check it before invoking it.
 */
package holder

/**
 * The effect fragment's scroll switch, set while its list is shown: true lets the list scroll,
 * false holds it still.
 */
object EffectSettingHolder {
    var onScrollLockChanged: ((Any?) -> Unit)? = null
}
