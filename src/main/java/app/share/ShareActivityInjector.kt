package app.share

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface ShareActivityInjector
