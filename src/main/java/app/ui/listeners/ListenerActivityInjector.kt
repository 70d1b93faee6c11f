package app.ui.listeners

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface ListenerActivityInjector
