package app.ads

/**
 * The singleton the graph builds at id 0. Nothing in the app reads a member of it; the graph only
 * asks for preferences and the ad gate first, so those exist before any ad code runs.
 */
class AdManager
