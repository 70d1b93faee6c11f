package app.videoeffect

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface VideoEffectActivityInjector
