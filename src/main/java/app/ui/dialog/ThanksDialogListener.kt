/*
 * A single-method callback that the dialog calls to let its host close the screen.
 */
package app.ui.dialog

/**
 * Host of ThanksDialog: when the dialog closes, the host leaves the way its back press does.
 */
interface ThanksDialogListener {
    fun onActivityBackPressed()
}
