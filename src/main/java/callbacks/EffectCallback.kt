/*
 * Two function aliases: one consumes any value, the other supplies one.
 */
package callbacks

// What the effect list hands back to its screen: a tapped or edited preset, or a panel change
typealias EffectCallback = (Any?) -> Unit
/**
 * Takes no argument and may return null.
 */
typealias EffectAction = () -> Any?
