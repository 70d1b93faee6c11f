package app.billing.sale

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface PremiumActivityInjector
