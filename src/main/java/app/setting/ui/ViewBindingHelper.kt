package app.setting.ui

/** Hilt member injector interface the fragment component (app.core.StateValueUsed) implements. */
interface ViewBindingHelper
