package app.actions

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface ActionsActivityInjector
