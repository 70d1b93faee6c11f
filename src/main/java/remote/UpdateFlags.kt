/*
 * Reads the flag from the App's shared preferences on every call and never caches it.
 */
package remote

import com.torvozo.videovoicechanger.valsavia.ui.App

/**
 * Whether home looks for a newer version in the store; off unless the flag was stored as true.
 */
object UpdateFlags {
    fun isUpgradeEnabled(): Boolean = App.app.sharePref.prefs.getBoolean("is_upgrade_app", false)
}
