/*
 * A single-method callback, so a host activity or fragment can implement it directly.
 */
package app.ui.dialog

/**
 * Host of RateDialog: a low rating asks the host to open feedback instead of the store.
 */
interface SettingView {
    fun onRequestFeedback()
}
