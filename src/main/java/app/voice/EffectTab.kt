/*
 * Declaration order fixes each tab's ordinal: the effect tab is 0 and the ambient sound tab is 1.
 */
package app.voice

/** The two tabs under the effect screen's player. */
enum class EffectTab {
    TAB_EFFECT,
    TAB_AMBIENT_SOUND,
}
