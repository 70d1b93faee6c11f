package app.config

/**
 * EventBus event: voice message playback ended; the overlay's list drops its playing highlight.
 */
class ConfigEvent
