package app.tts

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface TtsActivityInjector
