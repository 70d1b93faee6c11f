/*
 * Exposes one method that returns an ExoPlayerHolder; callers reach the player only through it.
 */
package app.di

import app.media.ExoPlayerHolder

/**
 * Entry point VideoProgressObserver reads from its activity's component for the preview player;
 * the activity component (app.core.AppComponent) provides it through createRateHelper.
 */
interface PlayerEntryPoint {
    fun createRateHelper(): ExoPlayerHolder
}
