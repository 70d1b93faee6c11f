/*
 * Contract between the effect list's adapter and each expandable preset panel: the adapter hands
 * in its two callbacks, then asks the panel for its view.
 */
package app.effects.panel

import android.content.Context
import android.view.View

/**
 * The panel a preset expands into under the effect list: it builds its own controls and reports
 * edits through the two listeners the adapter sets.
 */
interface EffectPanel {
    // The adapter's action for this panel (EffectsAdapter passes its collapse action)
    fun setOnChangeListener(listener: app.media.DelegateAction?)

    // Hands the preset back to the effect listener, so the changed values are applied again
    fun setOnStateListener(listener: app.actions.ActionLambda?)

    /**
     * Returns the view holding the panel's controls, with shouldRestrict passed in.
     */
    fun createView(context: Context, shouldRestrict: Boolean): View
}
