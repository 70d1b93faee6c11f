package app.banner

import android.app.Activity
import android.widget.FrameLayout

/**
 * Puts a banner ad into a container; the use case decides whether a screen gets one.
 */
interface BannerHelper {
    /**
     * Loads a banner sized to the container's width and calls onResult with whether it filled.
     */
    fun loadBanner(activity: Activity, container: FrameLayout, collapsible: Boolean, onResult: (Boolean) -> Unit)
}
