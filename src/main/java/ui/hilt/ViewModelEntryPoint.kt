package ui.hilt

/** Entry point through which the retained view model reaches its retained component. */
interface ViewModelEntryPoint
