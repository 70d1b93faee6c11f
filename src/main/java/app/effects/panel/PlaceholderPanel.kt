/*
 * Supplies an effect panel with no controls: createView inflates a fresh empty-effect layout on
 * each call, and both listener setters discard their argument.
 */
package app.effects.panel

import android.content.Context
import android.view.LayoutInflater
import android.view.View

class PlaceholderPanel : EffectPanel {
    override fun setOnChangeListener(listener: app.media.DelegateAction?) {
    }

    override fun setOnStateListener(listener: app.actions.ActionLambda?) {
    }

    override fun createView(context: Context, shouldRestrict: Boolean): View {
        val binding = app.binding.ExpandEffectNoneBinding.inflate(LayoutInflater.from(context))
        return binding.rootLayout
    }
}
