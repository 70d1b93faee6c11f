package app.anim

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * The views a peek preview animates when it closes: the dimmed overlay fades out and the content
 * slides and shrinks back; context tells the orientation.
 */
class AnimationTargets(@JvmField val context: Context, @JvmField val overlay: ViewGroup, @JvmField val content: View)
