package app.ui

/** Hilt member injector interface the fragment component (app.core.StateValueUsed) implements. */
interface ExportQualityDialogInjector
