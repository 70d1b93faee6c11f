package app.record

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface RecorderActivityInjector
