/*
 * Adds one nullable callback to EffectPanel; it stays null until a caller assigns it.
 */
package com.torvozo.videovoicechanger.valsavia.ui.effects.models.expand_views

import app.effects.panel.EffectPanel

/**
 * A panel that reports its edits through one callback instead of the two listeners the effect
 * list sets on other panels.
 */
abstract class ScreamingEffect : EffectPanel {
    var callback: ((Any?) -> Any?)? = null
}
