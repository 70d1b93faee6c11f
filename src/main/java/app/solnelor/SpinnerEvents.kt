package app.solnelor

/**
 * Listener the album spinner (CustomSpinner) holds while a screen is started; the spinner reaches
 * the screen through [SpinnerEventsHandler.activity] to mark its button open or closed.
 */
interface SpinnerEventsListener

/** The select-audio screens' spinner listener; kind is the case the screen registered it with. */
class SpinnerEventsHandler(@JvmField val activity: Any, @JvmField val kind: Int) : SpinnerEventsListener
