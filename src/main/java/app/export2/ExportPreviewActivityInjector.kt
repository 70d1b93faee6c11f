package app.export2

/** Hilt member injector interface the activity component (app.core.AppComponent) implements. */
interface ExportPreviewActivityInjector
