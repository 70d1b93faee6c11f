/*
 * Wraps one highlight view. Both dismiss and destroy only set it to GONE, which leaves it in the
 * layout tree.
 */
package config

import android.view.View

/**
 * The highlight the home tutorial draws around the view it explains; dismissing it removes the
 * highlight.
 */
class ConfigHolder(private val highlight: View) {
    fun dismiss() {
        highlight.visibility = View.GONE
    }

    fun destroy() = dismiss()
}
