/*
 * Marker interfaces with no members, used only as cast targets.
 */
package evnorio

// Injector interfaces the effect-list fragments cast their fragment component to
// (app.core.StateValueUsed implements both).
interface AudioEffectFragmentInjector

interface VideoEffectFragmentInjector
