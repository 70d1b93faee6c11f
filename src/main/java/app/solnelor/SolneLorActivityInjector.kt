package app.solnelor

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface SolneLorActivityInjector
