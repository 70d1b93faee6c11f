/*
 * Every member has a default, so implementers override only what they change.
 */
package app.bravevel.ui

/**
 * Host of the remove-noise loading dialog: whether it may be cancelled, and its dismissal.
 */
interface ExportListener {
    fun isCancelable(): Boolean = true

    fun onCancel() {}

    fun isWaitingDismiss(): Boolean = false

    fun onDismissed() {}
}
