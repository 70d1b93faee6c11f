package app.ui2

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface LaunchActivityInjector
