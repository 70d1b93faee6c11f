/*
 * All the names lead to three functions that only set View.visibility. GONE takes the view out of
 * layout, while INVISIBLE keeps its space. The aliases and the object's static wrappers add no
 * behavior.
 */
package app.util

import android.view.View

// Visibility shorthands for views; the screens call them under several names.

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible() = visible()

fun View.setGone() = gone()

fun View.setInvisible() = invisible()

fun View.show() = visible()

/** The same shorthands for callers that pass the view as an argument. */
object ViewExt {
    @JvmStatic
    fun show(view: View) = view.visible()

    // Hide means GONE rather than INVISIBLE, so a hidden view frees its space in the layout.
    @JvmStatic
    fun hide(view: View) = view.gone()

    @JvmStatic
    fun setVisible(view: View) = view.visible()

    @JvmStatic
    fun setGone(view: View) = view.gone()

    @JvmStatic
    fun setInvisible(view: View) = view.invisible()
}

/** Dimension shorthand for views that size themselves from the context. */
fun android.content.Context.dpToPx(dp: Float): Float =
    android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
