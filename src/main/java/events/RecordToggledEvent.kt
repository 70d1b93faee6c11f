package events

/**
 * EventBus event: A recording was paused or resumed; the record screen reads RecordService.paused for which.
 */
class RecordToggledEvent
