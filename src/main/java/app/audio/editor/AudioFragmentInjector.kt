package app.audio.editor

/** Hilt member injector interface the fragment component (app.core.StateValueUsed) implements. */
interface AudioFragmentInjector
