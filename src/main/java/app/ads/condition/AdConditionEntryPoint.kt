package app.ads.condition

/** Hilt entry point interface the activity component (app.core.AppComponent) implements. */
interface AdConditionEntryPoint
