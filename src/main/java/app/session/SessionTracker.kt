package app.session

/**
 * Singleton the component builds with no inputs; no caller reads from it yet.
 */
class SessionTracker
