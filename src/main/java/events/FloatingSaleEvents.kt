package events

// Posted on the EventBus to hide the floating Christmas sale button on home.
class HideFloatingSaleChristmasEvent

// Posted on the EventBus to show the floating Christmas sale button on home again.
class ShowFloatingEvent
