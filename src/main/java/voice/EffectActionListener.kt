/*
 * One callback that carries the panel number; implementers branch on type.
 */
package voice

/**
 * Bottom panel of the effect screens: 1 effects, 2 ambient sound, 3 settings, 4 export.
 */
interface EffectActionListener {
    fun onPanelAction(type: Int)
}
