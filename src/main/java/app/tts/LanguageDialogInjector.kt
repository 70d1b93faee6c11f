package app.tts

/** Hilt member injector interface the fragment component (app.core.StateValueUsed) implements. */
interface LanguageDialogInjector
