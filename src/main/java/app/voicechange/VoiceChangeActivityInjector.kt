package app.voicechange

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface VoiceChangeActivityInjector
