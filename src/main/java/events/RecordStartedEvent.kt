package events

/**
 * EventBus event: RecordService has started a recording; the record screen switches to its recording state.
 */
class RecordStartedEvent
