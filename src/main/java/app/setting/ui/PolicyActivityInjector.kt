package app.setting.ui

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface PolicyActivityInjector
