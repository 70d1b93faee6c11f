package events

/**
 * EventBus event: an audio file was deleted; the voice message list reloads.
 */
class SongDeletedEvent
