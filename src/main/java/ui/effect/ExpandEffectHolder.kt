/*
 * Holds the expand slot's binding and decides whether its sliders are locked.
 */
package ui.effect

import androidx.recyclerview.widget.RecyclerView
import app.binding.ExpandEffectNoneBinding
import app.prefs.AppPreferences
import app.ui.adapter.EffectSelectAdapter
import app.voice.EffectState

/** The slot under an ambient sound row; the adapter fills it with the volume sliders when selected. */
class ExpandEffectHolder(val adapter: EffectSelectAdapter, val binding: ExpandEffectNoneBinding) :
    RecyclerView.ViewHolder(binding.rootLayout) {

    // The sliders of a premium sound stay locked until the user has paid.
    fun isPremium(state: EffectState): Boolean {
        // adapter.recyclerView is read as a Lazy whose value is the preferences, created on first
        // access.
        val prefs = (adapter.recyclerView as Lazy<*>).value as AppPreferences
        // A free sound is never locked, and a premium one unlocks with either VIP or a purchase.
        return state.isPremium && !prefs.isVip() && !prefs.isPurchased()
    }
}
