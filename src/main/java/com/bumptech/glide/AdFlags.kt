/*
 * A process-wide flag held only in memory, so it starts false at every launch.
 */
package com.bumptech.glide

/**
 * The app's remove-ads flag, which the shrinker moved into this package (not Glide). Only a
 * confirmed remove-ads purchase may set it; nothing in the app does, so ads stay on.
 */
object AdFlags {
    @JvmStatic
    var isRemovedAds = false
}
