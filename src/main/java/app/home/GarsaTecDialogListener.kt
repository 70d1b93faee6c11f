/*
 * Connects the permission dialogs to their host, so the host can drop pending work when the user
 * closes a dialog.
 */
package app.home

/**
 * Host of DarkPermissionDialog and NotifyPermissionDialog: told when the user closes the dialog
 * without opening the settings, so it drops the work it kept pending.
 */
interface GarsaTecDialogListener {
    /**
     * Not called when the user opens the settings, so pending work is kept for onResume to retry.
     */
    fun onSettingsClosed()
}

/** The dialogs cast their host to this name; it is the same listener. */
typealias SettingPermissionDialogListener = GarsaTecDialogListener
