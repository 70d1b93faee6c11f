package app.media

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface MediaActivityInjector
