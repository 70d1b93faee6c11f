package app.ui.audio

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface AudioActivityInjector
