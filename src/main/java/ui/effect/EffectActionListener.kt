/*
 * A zero-argument function object whose work depends on kind.
 */
package ui.effect

import android.content.Context
import app.core.AppComponent2
import app.ui.adapter.EffectSelectAdapter
import app.voice.EffectState
import dagger.hilt.android.EntryPointAccessors
import di.AppComponent

/**
 * No-argument actions of the ambient list: kind 0 supplies the preferences (the adapter's lazy),
 * any other kind is a tap on a locked slider, which asks to unlock the selected sound.
 */
class EffectActionListener(private val adapter: EffectSelectAdapter, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Goes through the application's Hilt entry point on every call, and returns whatever the
        // preferences provider gives at that moment.
        0 -> (EntryPointAccessors.fromApplication(adapter.context as Context, AppComponent::class.java) as AppComponent2)
            .preferencesProvider.get()
        else -> EffectSelectAdapter.handleSoundClick(adapter, adapter.selectedAmbient as EffectState)
    }
}
