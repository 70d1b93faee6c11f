/*
 * Builds a preview overlay from PeekOptions and returns its views bundled in a BannerAdBinding for
 * the touch and animation code. The options block runs on a fresh PeekOptions before any view is
 * created, so layout must be set inside it. The overlay joins the activity content at once but
 * stays GONE.
 */
package app.ui.valsavia

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.anim.AnimationTargets
import app.video.preview.BannerAdBinding

/** What a long-press preview shows (its layout) and over which list (the anchor). */
class PeekOptions {
    /**
     * Layout resource of the preview, which callers must set, because the default 0 names no
     * resource.
     */
    var layout: Int = 0
    var anchor: View? = null
}

/**
 * Builds the long-press preview of the video list: the preview layout sits hidden in a dimmed
 * overlay over the activity's content until a row is held (app.video.preview.PreviewState).
 */
fun peek(activity: Activity, options: PeekOptions.() -> Unit): BannerAdBinding {
    val peek = PeekOptions().apply(options)
    val content = activity.findViewById<ViewGroup>(android.R.id.content)
    val overlay = FrameLayout(activity).apply { visibility = View.GONE }
    // Inflated with the overlay as parent only for its layout params and left unattached, so the
    // explicit addView below adds it exactly once.
    val preview = LayoutInflater.from(activity).inflate(peek.layout, overlay, false)
    overlay.addView(preview)
    // Added last to the content, so it draws above the screen's own views.
    content.addView(overlay)
    return BannerAdBinding().apply {
        contentContainer = content
        previewView = preview
        progressView = overlay
        pendingTasks = ArrayList()
        pendingCallbacks = ArrayList()
        animationTargets = AnimationTargets(activity, overlay, preview)
    }
}
