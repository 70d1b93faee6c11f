package app.ringtone

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface RingtoneActivityInjector
