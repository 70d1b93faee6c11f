/*
 * Turns dp and sp sizes into pixels from the context's display metrics, and sp also follows the
 * user's font scale.
 */
package ext

import android.content.Context
import android.util.TypedValue

fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

// The 14sp the platform uses for body text
fun Context.getDefaultTextSize(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
