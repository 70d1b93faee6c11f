/*
 * Immutable: the value is fixed when the snapshot is made.
 */
package app.ads.condition

/**
 * A snapshot of an ad condition; the native ad code holds ads back while it is on.
 */
class ConditionState(private val on: Boolean) {
    fun isOn(): Boolean = on
}
