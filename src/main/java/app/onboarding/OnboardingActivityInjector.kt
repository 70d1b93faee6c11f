package app.onboarding

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface OnboardingActivityInjector
