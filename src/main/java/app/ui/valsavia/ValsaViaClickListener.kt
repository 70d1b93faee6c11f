/*
 * An empty handler. Setting it marks the view clickable, so the view consumes taps.
 */
package app.ui.valsavia

import android.view.View

/**
 * Set on a panel's root so taps on the panel itself are taken here and do not reach the list
 * row beneath (kind 1: the ambient volume panel).
 */
class ValsaViaClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
