package app.selectvideo

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface SelectVideoActivityInjector
