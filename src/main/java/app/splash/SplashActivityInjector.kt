package app.splash

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface SplashActivityInjector
