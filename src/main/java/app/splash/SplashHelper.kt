package app.splash

/**
 * Injected into the launch screen; no caller reads a member of it, so it holds none.
 */
class SplashHelper
