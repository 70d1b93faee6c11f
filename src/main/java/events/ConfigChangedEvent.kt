package events

/**
 * EventBus event: the record quality setting changed; the record screen shows the new quality.
 */
class ConfigChangedEvent
