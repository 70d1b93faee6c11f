package events

/**
 * EventBus event: an effect was applied and saved to a new file; the voice message list reloads.
 */
class EffectEditedEvent
