package app.main

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface MainActivityInjector
