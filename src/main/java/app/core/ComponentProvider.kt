package app.core

/** What the application's component manager builds: the singleton component, which injects App. */
interface ComponentProvider
